#include <jni.h>
#include <fcntl.h>
#include <termios.h>
#include <unistd.h>
#define F(type, n, ...) JNIEXPORT type JNICALL \
	Java_com_ixrifen_ttyClusterController_TtyDevice_ttyClusterController##n(JNIEnv *env, jobject obj, ##__VA_ARGS__)

static int fd = -1;

F(jint, Open, jstring deviceName, jint deviceFlag) {
	const char *name = (*env)->GetStringUTFChars(env, deviceName, 0);
	fd = open(name, deviceFlag | O_NOCTTY);
	(*env)->ReleaseStringUTFChars(env, deviceName, name);
	return fd;
}

F(jint, Write, jbyteArray buf) {
	jbyte *p = (*env)->GetByteArrayElements(env, buf, 0);
	int n = write(fd, p, (*env)->GetArrayLength(env, buf));
	(*env)->ReleaseByteArrayElements(env, buf, p, JNI_ABORT);
	return n;
}

F(jint, Read, jbyteArray buf) {
	jbyte *p = (*env)->GetByteArrayElements(env, buf, 0);
	int n = read(fd, p, (*env)->GetArrayLength(env, buf));
	(*env)->ReleaseByteArrayElements(env, buf, p, 0);
	return n;
}

F(jint, Close) {
	int r = close(fd);
	fd = -1;
	return r;
}

F(jboolean, IsOpened) {
	return fd >= 0;
}

F(jint, Init, jint speed, jint dataBits, jint stopBits, jint Parity, jboolean readBlock) {
	struct termios t;
	if (tcgetattr(fd, &t) || cfsetspeed(&t, speed))
		return -1;
	cfmakeraw(&t);
	t.c_cflag &= ~(CSIZE | CSTOPB | PARODD);
	t.c_cflag |= CLOCAL | CREAD | (dataBits == 7 ? CS7 : CS8) | (stopBits == 2 ? CSTOPB : 0)
		| (Parity == 'O' ? PARENB | PARODD : Parity == 'E' ? PARENB : 0);
	t.c_cc[VMIN] = readBlock != 0;
	return tcsetattr(fd, TCSANOW, &t);
}
