// Stand-in for FML's IConfigSpec: a config's layout; it fills in a loaded file and reads its values from it.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    int correct(CommentedConfig config);

    void acceptConfig(CommentedConfig config);
}
