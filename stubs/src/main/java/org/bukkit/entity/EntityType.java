// Stand-in of the server API, written for this project: not the real one.
package org.bukkit.entity;

public enum EntityType {
    EGG(Egg.class), CHICKEN(Chicken.class), PLAYER(Player.class);

    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
