/*
 * Command-line entry point that loads a file named by the first argument, then runs a fixed
 * pipeline of steps on settings obtained from the inherited iIiiiiiIiI(). runFile does the same
 * load and run without the argument checks, then calls iiiiiiiIII.iIiiiiiIiI().
 */
package unnamed;

import com.allatori.IiIIIIiiii;
import com.allatori.IiIiIIIIII;
import com.allatori.IiIiIIiiiI;
import com.allatori.IiiIiiiiiI;
import com.allatori.IiiiIIiiIi;
import com.allatori.iIIiiIIIIi;
import com.allatori.iiiIIIIIII;
import com.allatori.iiiIiiiIII;
import com.allatori.iiiiIIIIIi;
import com.allatori.iiiiiiiIII;

import java.io.File;

public class Launcher extends IiIiIIIIII {


    public static void runPipeline() throws Exception, iiiIiiiIII {
        iiiiIIIIIi settings;
        // The settings object is run first, then passed to two conditional steps and one
        // unconditional step, in that order.
        runSettings(settings =
                iIiiiiiIiI());
        if (iiiiiiiIII.iIiiiiiIiI().iIiiiiiIiI() != null && iiiiiiiIII
                .iIiiiiiIiI().iiIiiiiIII() != null) {
            iIiiiiiIiI(
                    settings);
        }
        if (iiiiiiiIII.iIiiiiiIiI().iIiiiiiIiI()) {
            IIiiiIiiIi(
                    settings);
        }
        iiIiiiiIII(
                settings);
        IiIIIIiiii.iiIiiiiIII(
                iiiIIIIIII.iIiiiiiIiI(TextFactory.decode("")));
        IiiIiiiiiI.iIiiiiiIiI();
    }


    public static void runFile(File aFile) throws Exception {
        iIiiiiiIiI(aFile.getPath());
        runPipeline();
        iiiiiiiIII.iIiiiiiIiI();
    }

    private static void printUsage() {
        System.out.println(iIIiiIIIIi.iiIiiiiIII() +
                IiiiIIiiIi.iIiiiiiIiI("") + iIIiiIIIIi.iIiiiiiIiI());
        System.out.println(
                iiiIIIIIII.iIiiiiiIiI(ColorConverter.decode("")));
        System.out.println(
                IiiiIIiiIi.iIiiiiiIiI(TextFactory.decode("")));
    }


    public static void main(String[] args) {
        // A matching second argument sets a flag through IiIIIIiiii.iIiiiiiIiI(true); otherwise
        // the result of iIiiiiiIiI() is printed.
        if (args.length > 1 && iiiIIIIIII.iIiiiiiIiI(
                ColorConverter.decode("")).equals(
                args[1])) {
            IiIIIIiiii.iIiiiiiIiI(true);
        } else {
            System.out.println(
                    iIiiiiiIiI());
        }
        // Without that flag, any argument count other than exactly one prints usage and exits with
        // status 0.
        if (args.length != 1 &&
                !IiIIIIiiii.iIiiiiiIiI()) {
            printUsage();
            System.exit(0);
        }

        boolean fileNameLoaded = iIiiiiiIiI(args[0]);
        // A failed load exits with status -1 before the pipeline runs.
        if (!fileNameLoaded) {
            System.exit(-1);
        }

        try {
            runPipeline();
        } catch (Exception e) {
            // Any pipeline exception is reported, its stack trace is printed and the process ends
            // with status -1.
            IiIIIIiiii.IIiiiIiiIi(e.getMessage());
            System.out.println(
                    IiiiIIiiIi.iIiiiiiIiI(TextFactory.decode("")));
            e.printStackTrace();
            System.out.
                    println(
                            iiiIIIIIII.iIiiiiiIiI(ColorConverter.decode("")));
            System.exit(-1);
        }
        iiiiiiiIII.iIiiiiiIiI();
    }

    private static void runSettings(iiiiIIIIIi alserts) throws Exception {
        new IiIiIIiiiI(alserts).IIiiiIiiIi();
    }
}
