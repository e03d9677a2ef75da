/*
 * Wraps an s2.Player in a nested PlayerRef created at construction, so callers reach the player
 * through ref.
 */
package o3;

import s2.Player;

public class PlayerListener {
    public final PlayerRef ref;

    public PlayerListener(Player player) {
        ref = new PlayerRef(player);
    }

    public static class PlayerRef {
        public final Player player;

        public PlayerRef(Player player) {
            this.player = player;
        }
    }
}
