/*
 * Starts an embedded Jetty server on port 7200 that serves the app.war web application at the root
 * context, and blocks until the server stops. If startup fails, it stops the server, shows a Swing
 * dialog and exits with status 1.
 */
package com.raldaro.pos.desktop;

import java.io.IOException;
import java.net.BindException;

import javax.swing.JOptionPane;

import org.mortbay.jetty.Server;
import org.mortbay.jetty.webapp.WebAppContext;

public class Main {

    private static final int SERVER_PORT = 7200;
    private static final String CONTEXT_PATH = "/";
    private static final String WAR_PATH = "app.war";
    private static Server serv;

    public static void main(String[] args) {

        startServer();
    }

    static private void startServer() {
        try {
            serv = new Server(SERVER_PORT);
            // The handler must be added to the static server before start() so it is live once the
            // server starts.
            deployWar();
            serv.start();
            // join() blocks the main thread until the server's threads end.
            serv.join();

        } catch (Exception ex) {
            try {
                // Errors from stopping are ignored so the dialog and exit still happen.
                serv.stop();
            } catch (Exception e) {
            }
            // A BindException means port 7200 is already taken, which the message treats as
            // another running instance.
            if (ex instanceof BindException) {
                JOptionPane.showMessageDialog(null, "You have another instance of Quest Uza running already!");
            } else {
                JOptionPane.showMessageDialog(null, ex);
            }
            System.exit(1);
        }
    }

    static private void deployWar() throws IOException {
        WebAppContext webapp = new WebAppContext();
        webapp.setContextPath(CONTEXT_PATH);
        webapp.setWar(WAR_PATH);
        serv.addHandler(webapp);
    }
}
