// Build step: rewrites the android.support references of older AARs to their AndroidX names
// (jetifier-processor), so they link and run beside AndroidX. Usage: java Jetify.java IN OUT [IN OUT ...]
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // The processor is built once from jetifier's default config and reused for every pair of
        // files.
        Processor processor = Processor.Companion.createProcessor(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, null, null);
        Set<FileMapping> files = new LinkedHashSet<>();
        // Arguments are read as IN OUT pairs. A trailing odd argument has no partner and is
        // ignored: "a b c" yields only a to b, and fewer than two arguments leave the set empty.
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        // All pairs go through a single transform call.
        processor.transform(files, true);
    }
}
