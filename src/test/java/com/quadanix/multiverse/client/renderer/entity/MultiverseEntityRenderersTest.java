/*
 * Runs the client's entity render dispatcher on the mod's entities, created in the test server's
 * overworld. It checks that every entity type in the multiverse namespace has a renderer that
 * draws without throwing, and that the soul seeker model's arms follow the seeker being drawn. It
 * also checks that the combustion cube's shadow radius follows its size, that boats request their
 * wood type's texture, and that the log lurker's death tilt follows a square-root curve. Each
 * render gets a new pose stack.
 */
package com.quadanix.multiverse.client.renderer.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.quadanix.multiverse.TestServer;
import com.quadanix.multiverse.client.model.entity.SoulSeekerModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;
import com.quadanix.multiverse.world.entity.blazing.CombustionCube;
import com.quadanix.multiverse.world.entity.blazing.SoulSeeker;
import com.quadanix.multiverse.world.entity.vehicle.MVBoat;
import com.quadanix.multiverse.world.entity.tangled.loglurker.LogLurker;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

/**
 * The renderers the client start creates from MultiverseEntityRenderers, run as the game runs them.
 */
class MultiverseEntityRenderersTest {
    private static final ServerLevel LEVEL = TestServer.get().overworld();
    private static final EntityRenderDispatcher DISPATCHER = Minecraft.getInstance().getEntityRenderDispatcher();

    private static void render(Entity entity) {
        // Draws at the origin with yaw 0 and partial tick 0.5, so any renderer that interpolates
        // between ticks takes the midpoint.
        DISPATCHER.render(entity, 0, 0, 0, 0, 0.5F, new PoseStack(), type -> new VertexConsumer() {}, 0xF000F0);
    }

    @Test
    void everyEntityTypeOfTheModHasARendererThatPosesAndDrawsIt() {
        List<String> failures = new ArrayList<>();
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            // Vanilla types are skipped by their registry namespace, so only the mod's own types
            // are checked.
            if (!BuiltInRegistries.ENTITY_TYPE.getKey(type).getNamespace().equals("multiverse")) continue;
            Entity entity = type.create(LEVEL);
            entity.moveTo(7000, 100, 0);
            try {
                // Problems are collected rather than thrown, so one assertion at the end lists
                // every type that has no renderer or whose draw throws, each named by its
                // description id.
                if (DISPATCHER.getRenderer(entity) == null) failures.add(type.getDescriptionId() + ": no renderer");
                else render(entity);
            } catch (RuntimeException e) {
                failures.add(type.getDescriptionId() + ": " + e);
            }
        }
        assertEquals(List.of(), failures);
    }

    @Test
    void soulSeekerPosesTheArmsOfTheSeekerBeingRendered() {
        SoulSeeker thrower = MultiverseEntityTypes.SOUL_SEEKER.get().create(LEVEL);
        thrower.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE));
        thrower.startUsingItem(InteractionHand.MAIN_HAND);
        SoulSeeker leftHanded = MultiverseEntityTypes.SOUL_SEEKER.get().create(LEVEL);
        // Left-handedness is set by saving the seeker to a tag, setting LeftHanded to true and
        // loading the tag back.
        CompoundTag tag = leftHanded.saveWithoutId(new CompoundTag());
        tag.putBoolean("LeftHanded", true);
        leftHanded.load(tag);
        // Only one model is read: the model of the renderer for the thrower's type. The
        // left-handed seeker has the same type, so both renders pose this same model.
        SoulSeekerModel model = (SoulSeekerModel) ((SoulSeekerRenderer) DISPATCHER.getRenderer(thrower)).getModel();
        // The first frame of a throw already raises the right arm, and the next seeker, empty
        // handed, gets no arm raised by it.
        render(thrower);
        assertEquals((float) -Math.PI, model.rightArm.xRot, 1e-5);
        render(leftHanded);
        assertEquals(0, model.rightArm.xRot, 1e-5);
        assertEquals(0, model.leftArm.xRot, 1e-5);
    }

    @Test
    void combustionCubeShadowGrowsWithItsSize() throws ReflectiveOperationException {
        CombustionCube cube = MultiverseEntityTypes.COMBUSTION_CUBE.get().create(LEVEL);
        // shadowRadius is not public on EntityRenderer, so it is read by reflection from the
        // renderer instance.
        var shadow = EntityRenderer.class.getDeclaredField("shadowRadius");
        shadow.setAccessible(true);
        // Size 4 comes first and then size 1, so the radius must both grow and shrink. Size 4
        // expects 1.0 and size 1 expects 0.25. The field is read only after each render.
        for (int size : new int[] {4, 1}) {
            cube.setSize(size, true);
            render(cube);
            assertEquals(0.25F * size, shadow.getFloat(DISPATCHER.getRenderer(cube)), 1e-6);
        }
    }

    @Test
    void boatsBindTheirWoodTypesTexture() {
        List<ResourceLocation> bound = new ArrayList<>();
        for (EntityType<? extends MVBoat> type : List.of(MultiverseEntityTypes.BOAT.get(), MultiverseEntityTypes.CHEST_BOAT.get())) {
            MVBoat boat = type.create(LEVEL);
            boat.setMVType(MVBoat.Type.JACARANDA);
            // This buffer source records each render type's texture in call order, so the list
            // must hold the plain boat's texture and then the chest boat's, with nothing else.
            DISPATCHER.render(boat, 0, 0, 0, 0, 0.5F, new PoseStack(), renderType -> {
                bound.add(renderType.texture());
                return new VertexConsumer() {};
            }, 0xF000F0);
        }
        assertEquals(List.of(IntoTheMultiverse.id("textures/entity/boat/jacaranda.png"), IntoTheMultiverse.id("textures/entity/chest_boat/jacaranda.png")), bound);
        // Each recorded texture must also exist as a file under assets/multiverse on the test
        // classpath.
        for (ResourceLocation texture : bound) assertNotNull(getClass().getClassLoader().getResource("assets/multiverse/" + texture.getPath()), texture.toString());
    }

    @Test
    void logLurkerTipsOverAsItDiesWithTheSquareRootOfTheDeathTime() {
        LogLurker lurker = MultiverseEntityTypes.LOG_LURKER.get().create(LEVEL);
        // deathTime is set directly, and setupRotations is then called on its own, outside a full
        // render, so the pose holds only the rotations.
        lurker.deathTime = 11;
        PoseStack pose = new PoseStack();
        ((LogLurkerRenderer) DISPATCHER.getRenderer(lurker)).setupRotations(lurker, pose, 0, 0, 0);
        // At deathTime 11 the tilt is sqrt((11 - 1) / 20 * 1.6) of 90 degrees, about 80.5.
        Matrix4f tilt = pose.last().pose();
        // The tilt angle is read back from the matrix's first column as atan2(m01, m00) and
        // compared within 0.01 degree.
        assertEquals(Math.sqrt(0.8) * 90, Math.toDegrees(Math.atan2(tilt.m01(), tilt.m00())), 0.01);
    }
}
