package com.elnolin.card;

import com.github.nkzawa.socketio.client.Socket;

/**
 * Process-wide holder of the real-time socket the home screen opens (order, cart and queue
 * status events).
 */
public class TinkerAppLike {

    private static Socket socket;

    public static Socket getSocket() {
        return socket;
    }

    public static void setSocket(Socket newSocket) {
        socket = newSocket;
    }
}
