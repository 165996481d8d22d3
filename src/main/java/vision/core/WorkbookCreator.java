/*
 * Builds a blank workbook bound to an output file. createWorkbook opens the file, picks
 * temporary-file or byte-array storage from the settings, and wires up the internal tables. It
 * then updates shared static state under a lock and registers four fonts and 22 default cell
 * formats. If anything fails after the file is opened, the opened streams are closed and the
 * original throwable is rethrown.
 */
package vision.core;

import Ed.p_2;
import Ed.u_2;

import G0.j_2;

import Kd.h_2;

import Ld.M;
import Ld.k0_2;
import Ld.l0_2;
import Ld.m;
import Ld.u0_2;
import Ld.v_2;
import Ld.w0_2;
import Ld.w_2;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class WorkbookCreator {
    /**
     * Creates a blank workbook that writes to the given file, with the default fonts and cell
     * formats set up.
     *
     * @param f  The file to write the workbook to.
     * @param ws The settings to use for this workbook.
     * @return The blank workbook.
     */
    public static w0_2 createWorkbook(File f, Dd.f_2 ws) {
        // Both handles start null so the outer catch closes only what was opened; closeQuietly
        // skips nulls.
        FileOutputStream xlsFile = null;
        RandomAccessFile tempRaf = null;
        try {
            v_2 ws2 = null;
            // FileOutputStream creates or truncates f at once, so an existing file loses its
            // contents even if later setup fails.
            xlsFile = new FileOutputStream(f);
            w0_2 retval = new w0_2();

            ws2 = new v_2();
            ws2.b = xlsFile;
            ws2.e = ws;

            // ws.e picks the storage object placed in ws2.a: a w_2 over a temporary file, or an M
            // over a byte array.
            if (ws.e) {
                // Keep the data in a temporary file
                File tempDirectory = ws.f;
                w_2 temp = new w_2();
                // A null ws.f makes createTempFile use the system default temporary directory;
                // names start with jxl and end with .tmp.
                File tempFile = File.createTempFile("jxl", ".tmp", tempDirectory);
                temp.a = tempFile;
                // deleteOnExit removes the file only at normal JVM exit, so after a failed build
                // it stays on disk until then.
                tempFile.deleteOnExit();
                tempRaf = new RandomAccessFile(tempFile, "rw");
                temp.b = tempRaf;
                ws2.a = temp;
            } else {
                // Keep the data in memory
                ws2.c = 5242880;
                // 5242880 is 5 × 1024 × 1024 and ws2.d is 1024 × 1024. The whole 5242880-byte
                // array is allocated below before any data arrives, with the fill count c at 0.
                ws2.d = 1048576;
                int initialSize = ws2.c;
                int growSize = ws2.d;
                M buffer = new M();
                buffer.a = new byte[initialSize];
                buffer.b = growSize;
                buffer.c = 0;
                ws2.a = buffer;
            }

            retval.g = ws2;
            retval.h = new ArrayList<>();
            // The index table's map and list both start with room for 100 entries, and its counter
            // b starts at 0.
            j_2 indexTable = new j_2('\0', 4);
            indexTable.c = new HashMap<>(100);
            indexTable.d = new ArrayList<>(100);
            indexTable.b = 0;
            retval.j = indexTable;
            new HashMap<>();
            retval.k = true;
            retval.l = ws;
            new ArrayList<>();
            l0_2 styles = new l0_2();
            styles.a = null;
            styles.b = null;
            styles.c = null;
            styles.d = null;
            styles.e = null;
            retval.m = styles;

            // Kd.j_2 and m.p are static objects shared by all workbooks, so concurrent
            // createWorkbook calls update them one at a time under the w0_2.p lock.
            synchronized (w0_2.p) {
                Kd.j_2.a.i = false;
                Kd.j_2.b.i = false;
                Kd.j_2.c.z();
                Kd.j_2.d.z();
                Kd.j_2.e.z();
                m.p.z();
            }

            // fonts gets four a calls: styles.a() first, then three new h_2 instances. The fonts.e
            // calls below pass 1, 2 or 3.
            L5.b_2 fonts = new L5.b_2();
            fonts.a = new ArrayList<>();
            fonts.a(styles.a());
            fonts.a(new h_2());
            fonts.a(new h_2());
            fonts.a(new h_2());
            retval.i = fonts;

            u0_2 formats = new u0_2();
            formats.c = new ArrayList<>(10);
            formats.a = new HashMap<>(10);
            formats.b = new ArrayList<>(10);
            formats.e = fonts;
            formats.d = 164;

            // Default cell formats
            try {
                // Twenty-two formats are added in this fixed order: this one, five from fonts.e
                // (1, 1, 1, 2, 3), ten from styles.a(), one from styles.d(), then five from
                // fonts.e(1).
                h_2 headerRecord =
                    styles.a();
                k0_2 hcell = new k0_2(headerRecord, Kd.c_2.b);
                hcell.B();
                formats.a(hcell);

                p_2 f0Record =
                    fonts.e(1);
                k0_2 f0 = new k0_2(f0Record, Kd.c_2.b);
                f0.B();
                // hcell gets only B(). f0 through f14Cell get B() then A(62464), and pr1 to pr5
                // get A(63488) instead.
                f0.A(62464);
                formats.a(f0);

                p_2 f1Record =
                    fonts.e(1);
                k0_2 f1 = new k0_2(f1Record, Kd.c_2.b);
                f1.B();
                f1.A(62464);
                formats.a(f1);

                p_2 f2Record =
                    fonts.e(1);
                k0_2 f2 = new k0_2(f2Record, Kd.c_2.b);
                f2.B();
                f2.A(62464);
                formats.a(f2);

                p_2 f3Record =
                    fonts.e(2);
                k0_2 f3 = new k0_2(f3Record, Kd.c_2.b);
                f3.B();
                f3.A(62464);
                formats.a(f3);

                p_2 f4Record =
                    fonts.e(3);
                k0_2 f4 = new k0_2(f4Record, Kd.c_2.b);
                f4.B();
                f4.A(62464);
                formats.a(f4);

                h_2 f5Record =
                    styles.a();
                k0_2 f5Cell = new k0_2(f5Record, Kd.c_2.b);
                f5Cell.B();
                f5Cell.A(62464);
                formats.a(f5Cell);

                h_2 f6Record =
                    styles.a();
                k0_2 f6Cell = new k0_2(f6Record, Kd.c_2.b);
                f6Cell.B();
                f6Cell.A(62464);
                formats.a(f6Cell);

                h_2 f7Record =
                    styles.a();
                k0_2 f7Cell = new k0_2(f7Record, Kd.c_2.b);
                f7Cell.B();
                f7Cell.A(62464);
                formats.a(f7Cell);

                h_2 f8Record =
                    styles.a();
                k0_2 f8Cell = new k0_2(f8Record, Kd.c_2.b);
                f8Cell.B();
                f8Cell.A(62464);
                formats.a(f8Cell);

                h_2 f9Record =
                    styles.a();
                k0_2 f9Cell = new k0_2(f9Record, Kd.c_2.b);
                f9Cell.B();
                f9Cell.A(62464);
                formats.a(f9Cell);

                h_2 f10Record =
                    styles.a();
                k0_2 f10Cell = new k0_2(f10Record, Kd.c_2.b);
                f10Cell.B();
                f10Cell.A(62464);
                formats.a(f10Cell);

                h_2 f11Record =
                    styles.a();
                k0_2 f11Cell = new k0_2(f11Record, Kd.c_2.b);
                f11Cell.B();
                f11Cell.A(62464);
                formats.a(f11Cell);

                h_2 f12Record =
                    styles.a();
                k0_2 f12Cell = new k0_2(f12Record, Kd.c_2.b);
                f12Cell.B();
                f12Cell.A(62464);
                formats.a(f12Cell);

                h_2 f13Record =
                    styles.a();
                k0_2 f13Cell = new k0_2(f13Record, Kd.c_2.b);
                f13Cell.B();
                f13Cell.A(62464);
                formats.a(f13Cell);

                h_2 f14Record =
                    styles.a();
                k0_2 f14Cell = new k0_2(f14Record, Kd.c_2.b);
                f14Cell.B();
                f14Cell.A(62464);
                formats.a(f14Cell);

                formats.a(styles.d());

                p_2 pr1Record =
                    fonts.e(1);
                // pr1 to pr5 share fonts.e(1) and differ only in the Kd.c_2 constant: f, d, g, e,
                // c in that order.
                k0_2 pr1 = new k0_2(pr1Record, Kd.c_2.f);
                pr1.B();
                pr1.A(63488);
                formats.a(pr1);

                p_2 pr2Record =
                    fonts.e(1);
                k0_2 pr2 = new k0_2(pr2Record, Kd.c_2.d);
                pr2.B();
                pr2.A(63488);
                formats.a(pr2);

                p_2 pr3Record =
                    fonts.e(1);
                k0_2 pr3 = new k0_2(pr3Record, Kd.c_2.g);
                pr3.B();
                pr3.A(63488);
                formats.a(pr3);

                p_2 pr4Record =
                    fonts.e(1);
                k0_2 pr4 = new k0_2(pr4Record, Kd.c_2.e);
                pr4.B();
                pr4.A(63488);
                formats.a(pr4);

                p_2 pr5Record =
                    fonts.e(1);
                k0_2 pr5 = new k0_2(pr5Record, Kd.c_2.c);
                pr5.B();
                pr5.A(63488);
                formats.a(pr5);
            } catch (u_2 e) {
                // A u_2 from any format becomes an A9.w_2 with the same message and argument 3;
                // the outer catch still closes the streams.
                throw new A9.w_2(e.getMessage(), 3);
            }

            retval.f = formats;

            // On success neither stream is closed here; both stay reachable from the returned
            // workbook through retval.g.
            return retval;
        } catch (Throwable t) {
            // tempRaf closes before xlsFile, and a close failure is attached to t as suppressed
            // rather than replacing it.
            closeQuietly(tempRaf, t);
            closeQuietly(xlsFile, t);
            throw sneakyThrow(t);
        }
    }

    /**
     * Closes c unless it is null, and attaches any throwable from close to t so the original
     * failure stays primary.
     */
    private static void closeQuietly(Closeable c, Throwable t) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable e) {
            t.addSuppressed(e);
        }
    }

    /**
     * Throws t as is. The cast to T is unchecked and erased, so checked throwables pass without a
     * throws clause. The RuntimeException return type lets callers write throw sneakyThrow(t),
     * although nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
