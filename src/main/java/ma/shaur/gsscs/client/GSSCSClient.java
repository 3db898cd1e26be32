/*
 * Client start-up: the only step is KeyHandler's setup.
 */
package ma.shaur.gsscs.client;

public final class GSSCSClient {
    public static void init() {
        KeyHandler.init();
    }
}
