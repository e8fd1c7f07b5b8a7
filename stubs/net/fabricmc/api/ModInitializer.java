// Stand-in for Fabric Loader's ModInitializer: a "main" entrypoint, run once at mod load.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
