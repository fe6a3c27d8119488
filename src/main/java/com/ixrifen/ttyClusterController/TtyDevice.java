/*
 * Wraps a native serial-device library so Java code can open, configure, read, write and close a
 * tty. Only the open call receives the device path; later calls take no handle, so the open device
 * is tracked by the native library.
 */
package com.ixrifen.ttyClusterController;

public class TtyDevice {
	/**
	 * Octal literal, so the value is 2; pass it as deviceFlag to ttyOpen.
	 */
	public final static int O_RDWR = 00000002;  // 表示进行读写操作，O_RDWR  
	private static final String DEF_TTY_JQ380 = "/dev/ttyHS1";
 
	private String name;
	
	 static {
		// Runs once when the class loads; if the library cannot be found, an UnsatisfiedLinkError
		// is thrown.
		System.loadLibrary("ClusterController");
	 }
	
	public TtyDevice(String ttyName) {
		name = ttyName;
	}	
  
	public TtyDevice(){
		name = DEF_TTY_JQ380;
	}
	
	/**
	 * The stored name is used only here.
	 */
	public int ttyOpen(int deviceFlag) {
		return ttyClusterControllerOpen(name, deviceFlag);
	}
	
	public int ttyWrite(byte[] buf) {
		return ttyClusterControllerWrite(buf);
	}
	
	public int ttyRead(byte[] buf) {
		return ttyClusterControllerRead(buf);
	}
	
	public int ttyClose() {
		return ttyClusterControllerClose();
	}
	
	public boolean isOpened() {
		return ttyClusterControllerIsOpened();
	}
	
	public int ttyInit(int speed,int dataBits,int stopBits,int Parity,boolean readBlock) {
		return ttyClusterControllerInit(speed,dataBits,stopBits,Parity,readBlock);
	}

	private native int  ttyClusterControllerOpen(String deviceName, int deviceFlag);
	private native int  ttyClusterControllerWrite(byte[] buf);
	private native int  ttyClusterControllerRead(byte[] buf);
	private native int  ttyClusterControllerClose();
	private native boolean ttyClusterControllerIsOpened();
	private native int ttyClusterControllerInit(int speed,int dataBits,int stopBits,int Parity,boolean readBlock);
}
