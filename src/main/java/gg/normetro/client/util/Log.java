/*
 * Static helper that prints each message as one line tagged [INFO].
 */
package gg.normetro.client.util;

public final class Log
{
	// Writes to the client's log, which is standard output
	public static void info(String message)
	{
		System.out.println("[INFO] " + message);
	}
}
