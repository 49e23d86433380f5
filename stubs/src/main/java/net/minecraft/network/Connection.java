/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The link between the client and its integrated server: what one side sends is handled once the
 * code that sent it has returned, in the order it was sent.
 */
public final class Connection {
    private static final Deque<Runnable> PENDING = new ArrayDeque<>();

    private Connection() {
    }

    public static void send(Runnable delivery) {
        PENDING.add(delivery);
    }

    public static void flush() {
        for (Runnable delivery; (delivery = PENDING.poll()) != null;) {
            delivery.run();
        }
    }

    public static void clear() {
        PENDING.clear();
    }
}
