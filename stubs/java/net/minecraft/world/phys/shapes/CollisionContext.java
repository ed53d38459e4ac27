// Stand-in for Minecraft's CollisionContext: who a shape is asked for.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    static CollisionContext empty() { return EntityCollisionContext.EMPTY; }
    static CollisionContext of(Entity entity) { return new EntityCollisionContext(entity); }
    boolean isDescending();
}
