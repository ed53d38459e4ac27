/*
 * Defines EXTENSION, a class_5352 made with method_45281 and false. Its decorator formats any pack
 * name with the "pack.source.extension" text through "pack.nameAndSource", styled
 * class_124.field_1080.
 */
package com.quadanix.multiverse.server.packs.repository;

import java.util.function.UnaryOperator;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5352;

public class MultiversePackSources {
	public static final class_5352 EXTENSION = class_5352.method_45281(decorateWithSource("pack.source.extension"), false);

	private static UnaryOperator<class_2561> decorateWithSource(String translationKey) {
		// The source text is built once and captured by every call of the returned operator.
		class_2561 component = class_2561.method_43471(translationKey);
		return (component2) -> class_2561.method_43469("pack.nameAndSource", component2, component).method_27692(class_124.field_1080);
	}
}
