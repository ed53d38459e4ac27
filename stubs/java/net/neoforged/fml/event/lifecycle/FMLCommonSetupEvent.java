// Stand-in for FML's FMLCommonSetupEvent: posted on the mod bus once registries are filled.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
