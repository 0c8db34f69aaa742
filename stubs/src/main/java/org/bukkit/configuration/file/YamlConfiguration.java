// Stand-in (stubs/): Bukkit 1.8.8 API for the plug-ins, only the members they call; not the real Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Object root = new Yaml().load(in);
				if (root instanceof Map) {
					config.values = stringKeys((Map<?, ?>) root);
				}
			} catch (Exception e) {
				// Prints to standard output, where Bukkit logs the failure at severe level; in
				// both cases an unreadable file leaves an empty configuration.
				System.out.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Map<String, Object> out = options().copyDefaults() ? merge(values, defaults) : values;
		try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(out, writer);
		}
	}

	private static Map<String, Object> stringKeys(Map<?, ?> map) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			Object value = e.getValue();
			result.put(String.valueOf(e.getKey()), value instanceof Map ? stringKeys((Map<?, ?>) value) : value);
		}
		return result;
	}
}
