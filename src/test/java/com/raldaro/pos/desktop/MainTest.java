/*
 * Starts the launcher on a background thread, polls its local web page until it loads, then
 * expects a second launch in a headless environment to throw HeadlessException.
 */
package com.raldaro.pos.desktop;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.HeadlessException;
import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

public class MainTest {

    @Test
    public void servesAppWarAndSendsSecondStartToItsDialog() throws Exception {
        new Thread(() -> Main.main(new String[0])).start();
        String page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            try (Scanner in = new Scanner(new URL("http://localhost:7200/").openStream())) {
                // The "\\A" delimiter makes next() return the whole response as one token.
                page = in.useDelimiter("\\A").next();
            } catch (IOException ex) {
                Thread.sleep(100);
            }
        }
        assertTrue(page.contains("Stand-in for the point-of-sale web application"));
        assertThrows(HeadlessException.class, () -> Main.main(new String[0]));
    }
}
