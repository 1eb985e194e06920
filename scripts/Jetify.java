/*
 * Copies a jar entry by entry into a new jar, passing every .class entry through ASM with a
 * remapper that swaps the listed old name prefixes for their replacements, while every other
 * entry, resources included, is copied byte for byte. The input path is args[0] and the output
 * path args[1]; with fewer arguments main throws ArrayIndexOutOfBoundsException before it opens
 * any file.
 */
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step: rewrites a jar's references to the old Android support library to the AndroidX
 * classes the build has (what Gradle's Jetifier does for an AAR published before AndroidX).
 * Usage: java -cp asm.jar:asm-commons.jar scripts/Jetify.java in.jar out.jar
 */
public class Jetify {
    /**
     * Checked in insertion order, and the first matching prefix wins, so each single-class entry
     * must stay above the broader package entry it falls under. For example,
     * "android/support/v4/view/ViewPager$OnPageChangeListener" matches the ViewPager line and
     * becomes "androidx/viewpager/widget/ViewPager$OnPageChangeListener" before the general
     * v4/view line is ever tried.
     */
    private static final Map<String, String> PREFIXES = new LinkedHashMap<>();

    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIXES.put("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter");
        PREFIXES.put("android/support/v4/view/", "androidx/core/view/");
        PREFIXES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIXES.put("android/support/v4/app/", "androidx/fragment/app/");
        PREFIXES.put("android/support/v4/content/", "androidx/core/content/");
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        PREFIXES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        // Keeps the rest of the name after the prefix, so nested classes and
                        // subpackages carry over; a name that matches no prefix comes back
                        // unchanged.
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // ZipInputStream reports end of stream at the end of the current entry, so this
                // reads exactly one entry's bytes; a directory entry yields an empty array.
                byte[] bytes = readAll(in);
                if (entry.getName().endsWith(".class")) {
                    // With flags 0 on both reader and writer, frames and max stack sizes are
                    // copied through instead of recomputed, which needs no class hierarchy;
                    // renaming alone leaves them valid.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // The fresh entry carries only the name, so the output uses default compression
                // and timestamps rather than the input's.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toByteArray();
    }
}
