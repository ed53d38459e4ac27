// Stand-in for FML's FMLClientSetupEvent: posted on the mod bus during the client start's setup.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}
