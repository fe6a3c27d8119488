J := $(dir $(realpath $(shell which javac)))..

all:
	javac -d build src/main/java/com/ixrifen/ttyClusterController/TtyDevice.java
	gcc -shared -fPIC -I$J/include -I$J/include/linux -o build/libClusterController.so src/main/jni/ClusterController.c

test: all
	socat pty,raw,echo=0,link=build/tty pipe & sleep 1; \
	java -Djava.library.path=build -cp build src/test/java/com/ixrifen/ttyClusterController/TtyDeviceTest.java; \
	r=$$?; kill $$!; exit $$r
