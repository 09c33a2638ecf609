// Stand-in for the game client: the type every plug-in settings interface extends.
package net.runelite.client.config;

public interface Config
{
}
