#!/bin/sh
# Unpacks the AARs' classes, which Maven leaves out, packages the APK Robolectric reads, tests.
set -e
unpack() {
    mvn -q dependency:copy -Dartifact=$1:aar -DoutputDirectory=target/aar/$2
    mkdir -p target/$2
    (cd target/$2 && jar xf ../aar/$2/*.aar classes.jar && jar xf classes.jar && rm classes.jar)
}
unpack com.tencent.mm.opensdk:wechat-sdk-android:6.8.34 classes
unpack androidx.test:monitor:1.8.0 test-classes
aapt package -f -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
mvn -B test
