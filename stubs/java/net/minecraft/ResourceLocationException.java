// Stand-in for Minecraft's ResourceLocationException: a malformed id.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) { super(message); }
}
