/*
 * Checks TtyDevice by expecting an open on a missing path to fail, then opening build/tty, writing
 * "ping", reading it back and closing; exits 0 only if every step held.
 */
package com.ixrifen.ttyClusterController;

public class TtyDeviceTest {
	public static void main(String[] args) {
		TtyDevice d = new TtyDevice("build/missing");
		boolean ok = d.ttyOpen(TtyDevice.O_RDWR) == -1 && !d.isOpened();
		d = new TtyDevice("build/tty");
		byte[] b = new byte[4];
		// The && chain short-circuits, so the first failing step skips the rest, including the
		// close.
		ok &= d.ttyOpen(TtyDevice.O_RDWR) >= 0 && d.ttyInit(115200, 8, 1, 'N', true) == 0
			&& d.ttyWrite("ping".getBytes()) == 4 && d.ttyRead(b) == 4 && new String(b).equals("ping")
			&& d.ttyClose() == 0 && !d.isOpened();
		System.out.println(ok ? "1 passed, 0 failed" : "0 passed, 1 failed");
		System.exit(ok ? 0 : 1);
	}
}
