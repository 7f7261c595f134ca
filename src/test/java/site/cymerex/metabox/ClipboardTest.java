/*
 * Sends a ClipboardTextS2C from the server to the game's player and expects the client clipboard,
 * read right after the send, to hold the same string.
 */
package site.cymerex.metabox;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.gui.GuiScreen;

import org.junit.jupiter.api.Test;

import site.cymerex.metabox.common.packets.ClipboardTextS2C;

class ClipboardTest {
    @Test
    void theServerPutsTextIntoTheClientsClipboard() throws Exception {
        Game.start();
        new ClipboardTextS2C("box code 42").sendToPlayer(Game.player());
        assertEquals("box code 42", GuiScreen.func_146277_j());
    }
}
