// Stand-in for Forge's launcher: the class loader that weaves the mixins.
package cpw.mods.modlauncher;

import java.io.*;
import java.net.URL;
import java.util.Collections;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class TransformingClassLoader extends ClassLoader {
    private IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
    }

    // Defines the classes in folders (game, Forge, mods) and hands those in jars to the parent.
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            if (loaded != null || url == null || !url.getProtocol().equals("file")) {
                return loaded != null ? loaded : super.loadClass(name, resolve);
            }
            try (InputStream in = url.openStream()) {
                if (transformer == null) {
                    transformer = bootstrap();
                }
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private IMixinTransformer bootstrap() throws IOException {
        MixinBootstrap.init();
        // The side is fixed to CLIENT here; in Forge the launch environment decides it.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Reads the MixinConfigs attribute from every manifest on the parent's classpath, where
        // Forge reads it from mod manifests.
        for (URL url : Collections.list(getParent().getResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = url.openStream()) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (configs != null) {
                    Mixins.addConfigurations(configs.split(","));
                }
            }
        }
        MixinLaunchService service = (MixinLaunchService) MixinService.getService();
        service.phases.accept(MixinEnvironment.Phase.DEFAULT);
        return service.createTransformer();
    }
}
