/*
 * Registers a gamemaster-level /dimension command with two branches. travel moves entities into a
 * target dimension, and unlock adds dimensions to each player's UnlockedDimensionsComponent and
 * then syncs it. Without an explicit entity or player argument, the command's own source entity or
 * player is used. Travel runs vanilla playsound and tp commands through the server dispatcher,
 * using hand-built sources at owner permission level. Each handler returns 1 after its loop, or 0
 * when the dimension argument can't be resolved.
 */
package com.quadanix.multiverse.server.commands;

import com.quadanix.multiverse.world.entity.component.UnlockedDimensionsComponent;
import com.google.common.collect.ImmutableList;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.DimensionArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.Coordinates;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DimensionCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Accepted forms are: dimension travel <target> [entities [pos]], dimension unlock
        // <target> [players], and dimension unlock * [players].
        dispatcher.register(Commands.literal("dimension")
            .requires(commandSourceStack -> commandSourceStack.hasPermission(Commands.LEVEL_GAMEMASTERS))
            .then(Commands.literal("travel")
                .then(Commands.argument("target", DimensionArgument.dimension())
                    .executes(context -> {
                        // getEntityOrException throws for a source with no entity, such as the
                        // server console, and brigadier reports that as a command error.
                        return travel(context, ImmutableList.of(context.getSource().getEntityOrException()));
                    })
                    .then(Commands.argument("entities", EntityArgument.entities())
                        .executes(context -> {
                            return travel(context, EntityArgument.getEntities(context, "entities"));
                        })
                        .then(Commands.argument("pos", Vec3Argument.vec3())
                            .executes(context -> {
                                // pos is resolved against the command sender, not each entity, so
                                // "~ ~5 ~" means five blocks above the sender and every listed
                                // entity lands on that one point.
                                return travel(context, EntityArgument.getEntities(context, "entities"), Vec3Argument.getCoordinates(context, "pos"));
                            })
                        )
                    )
                )
            )
            .then(Commands.literal("unlock")
                .then(Commands.argument("target", DimensionArgument.dimension())
                    .executes(context -> {
                        return unlock(context, ImmutableList.of(context.getSource().getPlayerOrException()));
                    })
                    .then(Commands.argument("players", EntityArgument.players())
                        .executes(context -> {
                            return unlock(context, EntityArgument.getPlayers(context, "players"));
                        })
                    )
                )
                .then(Commands.literal("*")
                    .executes(context -> {
                        return unlockAll(context, ImmutableList.of(context.getSource().getPlayerOrException()));
                    })
                    .then(Commands.argument("players", EntityArgument.players())
                        .executes(context -> {
                            return unlockAll(context, EntityArgument.getPlayers(context, "players"));
                        })
                    )
                )
            )
        );
    }

    private static int travel(CommandContext<CommandSourceStack> context, Collection<? extends Entity> entityList) {
        try {
            // withLevel swaps only the source's level. An unknown dimension id makes getDimension
            // throw, so the method returns 0 before any entity moves.
            CommandSourceStack source = context.getSource().withLevel(DimensionArgument.getDimension(context, "target"));

            for (Entity entity : entityList) {
                // CommandSource.NULL swallows the nested command's chat feedback, and LEVEL_OWNERS
                // lets playsound and tp pass their permission checks.
                source.getServer().getCommands().performPrefixedCommand(
                    new CommandSourceStack(
                        CommandSource.NULL,
                        entity.position(),
                        entity.getRotationVector(),
                        (ServerLevel) entity.level(),
                        Commands.LEVEL_OWNERS,
                        "",
                        Component.empty(),
                        source.getServer(),
                        null
                    ), "playsound multiverse:item.world_hopper.hop player @a ~ ~ ~"
                );

                // This source has the entity's position and rotation but the target level, so "~ ~
                // ~" resolves to the same coordinates in the new dimension. Selecting the entity
                // by UUID string lets tp find it even though it sits in another level.
                source.getServer().getCommands().performPrefixedCommand(
                    new CommandSourceStack(
                        CommandSource.NULL,
                        entity.position(),
                        entity.getRotationVector(),
                        source.getLevel(),
                        Commands.LEVEL_OWNERS,
                        "",
                        Component.empty(),
                        source.getServer(),
                        null
                    ), "tp " + entity.getStringUUID() + " ~ ~ ~"
                );
            }
            // Returns 1 for any selection, including an empty one, and ignores the results of the
            // nested commands.
            return 1;
        } catch (CommandSyntaxException e) {
            return 0;
        }
    }

    private static int travel(CommandContext<CommandSourceStack> context, Collection<? extends Entity> entityList, Coordinates coordinates) {
        try {
            CommandSourceStack source = context.getSource().withLevel(DimensionArgument.getDimension(context, "target"));

            for (Entity entity : entityList) {
                // The sound plays at the entity, in the level it is leaving.
                source.getServer().getCommands().performPrefixedCommand(
                        new CommandSourceStack(
                                CommandSource.NULL,
                                entity.position(),
                                entity.getRotationVector(),
                                (ServerLevel) entity.level(),
                                Commands.LEVEL_OWNERS,
                                "",
                                Component.empty(),
                                source.getServer(),
                                null
                        ), "playsound multiverse:item.world_hopper.hop player @a ~ ~ ~"
                );

                // Here "~ ~ ~" resolves to the parsed coordinates in the target level rather than
                // to the entity's own position.
                source.getServer().getCommands().performPrefixedCommand(
                        new CommandSourceStack(
                                CommandSource.NULL,
                                coordinates.getPosition(context.getSource()),
                                coordinates.getRotation(context.getSource()),
                                source.getLevel(),
                                Commands.LEVEL_OWNERS,
                                "",
                                Component.empty(),
                                source.getServer(),
                                null
                        ), "tp " + entity.getStringUUID() + " ~ ~ ~"
                );
            }
            return 1;
        } catch (CommandSyntaxException e) {
            return 0;
        }
    }

    private static int unlock(CommandContext<CommandSourceStack> context, Collection<? extends Player> entityList) {
        try {
            for (Player player : entityList) {
                // The target is re-parsed on every pass. With an empty player list it is never
                // parsed, so even an invalid dimension returns 1.
                UnlockedDimensionsComponent.get(player).unlockedDimensions.add(DimensionArgument.getDimension(context, "target").dimension());
                // Runs after the change so that the component's updated state is sent for this
                // player.
                UnlockedDimensionsComponent.get(player).sync(player);
            }
            // An invalid dimension throws during the first pass, before any player's component
            // changes, and the method returns 0.
            return 1;
        } catch (CommandSyntaxException e) {
            return 0;
        }
    }

    /**
     * Adds every level key loaded on the server at this moment, and syncs once per player rather
     * than once per dimension. This handler has no failure path, so it always returns 1.
     */
    private static int unlockAll(CommandContext<CommandSourceStack> context, Collection<? extends Player> entityList) {
        for (Player player : entityList) {
            for (ResourceKey<Level> dimension : context.getSource().getServer().levelKeys()) {
                UnlockedDimensionsComponent.get(player).unlockedDimensions.add(dimension);
            }
            UnlockedDimensionsComponent.get(player).sync(player);
        }
        return 1;
    }
}
