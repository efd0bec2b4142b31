// Build step run by build/resources.sh: the served SmartRefreshLayout 2.1.0 AARs are compiled against the old
// Android support library, which no registry serves; this rewrites their class references to the AndroidX and
// Material classes that replaced them (the mapping Google's jetifier applies), in place under the given folder.
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
	static final Map<String, String> PACKAGES = Map.of(
			"android/support/annotation/", "androidx/annotation/",
			"android/support/v4/app/", "androidx/fragment/app/",
			"android/support/v4/content/", "androidx/core/content/",
			"android/support/v4/view/", "androidx/core/view/",
			"android/support/v4/widget/", "androidx/core/widget/");
	static final Map<String, String> CLASSES = Map.of(
			"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
			"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
			"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
			"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");

	static String map(String name) {
		for (Map.Entry<String, String> e : CLASSES.entrySet()) {
			if (name.equals(e.getKey()) || name.startsWith(e.getKey() + "$")) {
				return e.getValue() + name.substring(e.getKey().length());
			}
		}
		for (Map.Entry<String, String> e : PACKAGES.entrySet()) {
			if (name.startsWith(e.getKey())) {
				return e.getValue() + name.substring(e.getKey().length());
			}
		}
		return name;
	}

	public static void main(String[] args) throws IOException {
		List<Path> classes;
		try (Stream<Path> walk = Files.walk(Paths.get(args[0]))) {
			classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
		}
		Remapper remapper = new Remapper() {
			@Override
			public String map(String internalName) {
				return Jetify.map(internalName);
			}
		};
		for (Path p : classes) {
			ClassReader reader = new ClassReader(Files.readAllBytes(p));
			ClassWriter writer = new ClassWriter(0);
			reader.accept(new ClassRemapper(writer, remapper), 0);
			Files.write(p, writer.toByteArray());
		}
	}
}
