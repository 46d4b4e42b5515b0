/*
 * Renders a throwable's stack trace, causes included as printStackTrace prints them, into a String
 * by printing to an in-memory stream or writer.
 */
package com.app.autoclicker.autotap.utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {
	public static String getErrorStackTrace(Error t) {
		// If printing fails, for example with a null argument, the literal text null is returned
		// rather than an empty string.
		String errorStackTrace = "null";
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			t.printStackTrace(ps);
			// Bytes are decoded with the platform default charset, matching the PrintStream's
			// default encoding.
			errorStackTrace = new String(baos.toByteArray());
			ps.close();
			baos.close();
		} catch (Throwable ignore) {
		}
		return errorStackTrace;
	}

	public static String getStackTraceString(Throwable throwable) {
		String stackTraceString = "";
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			throwable.printStackTrace(ps);
			stackTraceString = new String(baos.toByteArray());
			ps.close();
			baos.close();
		} catch (Throwable ignore) {
		}
		return stackTraceString;
	}

	/**
	 * Failures inside are swallowed and an empty or partial string comes back, yet callers must
	 * still handle the declared Throwable.
	 */
	public static String getPrintedStackTrace(Throwable throwable) throws Throwable {
		StringWriter stringWriter = new StringWriter();
		try {
			PrintWriter printWriter = new PrintWriter(stringWriter, true);
			throwable.printStackTrace(printWriter);
			printWriter.flush();
			stringWriter.flush();
		} catch (Throwable ignore) {

		}
		return stringWriter.toString();
	}
}
