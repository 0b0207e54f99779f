// Stand-in for the engine: runs a procedure by @Named name.
package mirevel.engine;

import java.lang.reflect.Method;
import java.util.Arrays;

import javax.inject.Named;

import mirevel.procedure.TdStoreRecProc;

public class Engine {

    public static void main(String[] args) throws Exception {
        for (Method m : TdStoreRecProc.class.getMethods()) {
            Named named = m.getAnnotation(Named.class);
            if (named != null && named.value().equals(args[0])) {
                System.out.println(m.invoke(null, (Object[]) Arrays.copyOfRange(args, 1, args.length)));
            }
        }
    }
}
