/*
 * Exercises the shield block key end to end by feeding command lines to Main.run and matching the
 * status text it returns. Players, bindings, key states and the connection are static and shared
 * by every test, so the reset before each case rebinds both keys, releases them and reconnects.
 * The cases cover raising the shield on both sides only while the key is held with a shield,
 * reporting the binding to the server, refusing primary mouse buttons, suppressing vanilla use
 * while bound, and keeping a key-held shield up when vanilla releases.
 */
package com.meldelin.shieldblockkey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.meldelin.shieldblockkey.client.ShieldBlockClient;
import com.meldelin.shieldblockkey.network.ShieldBlockNetworking;
import com.meldelin.shieldblockkey.network.ShieldKeyBindingPayload;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ShieldBlockKeyTest {
    static void expect(String state, String... lines) {
        String last = null;
        for (String line : lines) {
            last = Main.run(line);
        }
        // An empty state matches any output, so expect("", ...) only checks that the lines ran and
        // that at least one was given.
        assertTrue(last.contains(state), last);
    }

    @BeforeEach
    void join() {
        // When nobody is connected, "leave" yields the usage text. The empty state accepts that,
        // so this reset works whatever the previous test left behind.
        expect("", "leave", "tick", "close", "bind key.use mouse 1", "bind key.shieldblockkey.block key 82",
                "release key 82", "release mouse 1", "join");
    }

    @Test
    void loadingRegistersTheBlockKey() throws Exception {
        assertSame(ShieldBlockClient.SHIELD_BLOCK, Main.CONTROLS.get(1));
        String names = new String(ClassLoader.getSystemResourceAsStream("assets/shieldblockkey/lang/en_us.json").readAllBytes());
        assertTrue(names.contains("\"key.shieldblockkey.block\"") && names.contains("\"key.categories.shieldblockkey\""));
    }

    @Test
    void heldKeyBlocksOnBothSides() {
        expect("client=none server=none", "hold off stick", "press key 82", "tick");
        expect("client=ShieldItem server=ShieldItem", "hold off shield", "tick");
        expect("client=none server=none", "release key 82", "tick");
        expect("client=none server=none", "press key 82", "tick", "screen", "tick");
        expect("client=none server=none", "close", "tick", "hold off empty", "tick");
        expect("client=none server=none", "hold off shield", "tick", "leave", "tick");
    }

    @Test
    void bindingIsRecordedOnTheServer() {
        expect("record=true", "tick");
        expect("record=false key=unbound", "bind key.shieldblockkey.block key -1", "tick");
        expect("record=true", "bind key.shieldblockkey.block key 82", "tick");
        expect("record=false", "leave");
    }

    @Test
    void blockKeyTakesNoPrimaryMouseButton() {
        expect("key=unbound", "bind key.shieldblockkey.block mouse 0");
        expect("key=unbound", "bind key.shieldblockkey.block mouse 1");
        expect("key=mouse 2", "bind key.shieldblockkey.block mouse 2");
        expect("", "bind key.use mouse 0");
        assertEquals(InputConstants.Type.MOUSE.m_84895_(0), Main.CONTROLS.get(0).getKey());
    }

    @Test
    void vanillaUseRaisesNoShieldWhileTheKeyIsBound() {
        expect("client=none server=none", "hold main shield", "press mouse 1");
        expect("key=unbound", "bind key.shieldblockkey.block key -1");
        ShieldBlockNetworking.sendToServer(new ShieldKeyBindingPayload(true));
        // The client's key is unbound, but a bound record was sent straight to the server, so the
        // server player's use is suppressed by that record alone.
        expect("server=none record=true", "press mouse 1");
        expect("client=ShieldItem server=ShieldItem", "leave", "join", "hold main shield", "press mouse 1");
    }

    @Test
    void heldKeyKeepsTheShieldUp() {
        Minecraft game = Minecraft.m_91087_();
        expect("client=ShieldItem", "hold off shield", "press key 82", "tick");
        // Calls the release directly, as vanilla does when the use key is up; the held block key
        // must cancel it.
        game.f_91072_.m_105277_(game.f_91074_);
        expect("client=ShieldItem", "screen");
        game.f_91072_.m_105277_(game.f_91074_);
        // With a screen open the release goes through; "tick 0" runs no tick and only reports the
        // dropped shield.
        expect("client=none", "tick 0");
        expect("client=ShieldItem", "close", "tick", "release key 82");
        game.f_91072_.m_105277_(game.f_91074_);
        expect("client=none", "tick 0");
    }
}
