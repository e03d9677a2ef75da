/*
 * Username and password parsed from URI user info, used for RTSP authorization.
 */
package e3;

public final class Credentials {
    public final String username;
    public final String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
