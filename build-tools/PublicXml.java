/*
 * Generates an Android resource file of id and public declarations from a committed R.java and a
 * res directory. It first reads R.java line by line into a map from "type/field" to the field's
 * numeric value. It then walks every resource directory to collect the resources that are actually
 * defined, keyed the same way. Finally it writes id declarations, then a public entry for each
 * R.java value whose resource was found, and warns on stderr about defined resources that R.java
 * lacks. The arguments are the R.java path, the res directory and the output path, in that order.
 */
import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build step: writes a values/public.xml that pins every resource defined under res/ to the id the
 * committed R.java gives it, and declares every R.id, so that aapt's table matches R.java.
 * Usage: java PublicXml.java R.java resDir out.xml
 */
public class PublicXml {
	public static void main(String[] args) throws Exception {
		// Insertion order is kept, so the public entries come out in R.java's order.
		Map<String, Integer> ids = new LinkedHashMap<>();
		// Holds the nested class seen most recently; fields before any class line are ignored
		// because this is still null.
		String type = null;
		Pattern cls = Pattern.compile("public static final class (\\w+)");
		Pattern field = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
		for (String line : Files.readAllLines(new File(args[0]).toPath(), StandardCharsets.UTF_8)) {
			Matcher m = cls.matcher(line);
			if (m.find()) {
				type = m.group(1);
				continue;
			}
			m = field.matcher(line);
			// Styleable int fields are attribute indices rather than resource ids, so they are
			// left out.
			if (m.find() && type != null && !type.equals("styleable")) {
				String v = m.group(2);
				// Hex values are parsed as long and then narrowed, so a value with the top bit
				// set, e.g. 0x80000001, becomes a negative int instead of failing to parse.
				ids.put(type + "/" + m.group(1), v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : Integer.parseInt(v));
			}
		}
		// Sorted keys give the warnings in name order; a resource defined in several qualifier
		// directories collapses to one key.
		Map<String, String> defined = new TreeMap<>();
		for (File dir : new File(args[1]).listFiles()) {
			if (!dir.isDirectory()) continue;
			// Qualifiers are stripped, so drawable-hdpi counts as drawable and values-zh counts as
			// values.
			String base = dir.getName().split("-")[0];
			for (File f : dir.listFiles()) {
				if (base.equals("values")) {
					// Every file in a values directory is parsed as XML, and only the root's
					// direct children are examined.
					NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement().getChildNodes();
					for (int i = 0; i < nodes.getLength(); i++) {
						if (nodes.item(i).getNodeType() != Node.ELEMENT_NODE) continue;
						Element e = (Element) nodes.item(i);
						String tag = e.getTagName();
						if (tag.equals("declare-styleable")) {
							NodeList attrs = e.getElementsByTagName("attr");
							for (int j = 0; j < attrs.getLength(); j++) {
								String n = ((Element) attrs.item(j)).getAttribute("name");
								// Attributes declared inside a styleable become attr entries,
								// except framework ones with the android: prefix.
								if (!n.startsWith("android:")) defined.put("attr/" + n, n);
							}
							continue;
						}
						// An item takes its type from its type attribute, and string-array,
						// integer-array and any other -array tag all map to array.
						String t = tag.equals("item") ? e.getAttribute("type")
								: tag.endsWith("-array") ? "array" : tag;
						if (t.equals("eat-comment") || t.equals("skip") || t.equals("public")) continue;
						String n = e.getAttribute("name");
						// The key uses underscores as R.java field names do, e.g. Theme.App
						// becomes style/Theme_App, while the value keeps the dotted name that the
						// output needs.
						defined.put(t + "/" + n.replace('.', '_'), n);
					}
				} else {
					String n = f.getName();
					// Everything from the first dot on is dropped, so icon.9.png gives
					// drawable/icon.
					n = n.contains(".") ? n.substring(0, n.indexOf('.')) : n;
					defined.put(base + "/" + n, n);
				}
			}
		}
		try (PrintWriter out = new PrintWriter(args[2], "UTF-8")) {
			out.println("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			out.println("<resources>");
			for (Map.Entry<String, Integer> e : ids.entrySet()) {
				if (!e.getKey().startsWith("id/")) continue;
				out.println("  <item type=\"id\" name=\"" + e.getKey().substring(3) + "\"/>");
			}
			for (Map.Entry<String, Integer> e : ids.entrySet()) {
				String key = e.getKey();
				String t = key.substring(0, key.indexOf('/'));
				// An id needs no definition under res because its name comes from the key; other
				// types are written only when a matching definition was found.
				String name = t.equals("id") ? key.substring(3) : defined.get(key);
				if (name == null) continue;
				// %08x prints the int's two's-complement bits, so negative values still show as
				// eight hex digits.
				out.printf("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", t, name, e.getValue());
			}
			out.println("</resources>");
		}
		// These resources received no public entry, because output is driven by R.java's keys
		// only.
		for (String key : defined.keySet())
			if (!ids.containsKey(key)) System.err.println("PublicXml: " + key + " is not in R.java");
	}
}
