// Stand-in for the game client's settings store: answers a settings interface from the values set, else its defaults.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();

	public void setConfiguration(String group, String key, String value)
	{
		values.put(group + "." + key, value);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			String value = item == null ? null : values.get(group + "." + item.keyName());
			Class<?> returns = method.getReturnType();
			if (value == null)
			{
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			if (returns == boolean.class)
			{
				return Boolean.parseBoolean(value);
			}
			// Parses only boolean and enum values; other types return the raw string, unlike
			// RuneLite, which also converts int and more.
			return returns.isEnum() ? Enum.valueOf((Class) returns, value) : value;
		});
	}
}
