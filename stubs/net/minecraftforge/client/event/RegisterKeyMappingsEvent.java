// Stand-in for Forge's RegisterKeyMappingsEvent: adds mappings to the game's controls.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent {
    private final List<KeyMapping> controls;

    public RegisterKeyMappingsEvent(List<KeyMapping> controls) {
        this.controls = controls;
    }

    public void register(KeyMapping mapping) {
        controls.add(mapping);
    }
}
