/*
 * Stand-in for the game's native library libwelnoria (the Cocos2d-x game, not rebuilt): the
 * natives that MyPlatform declares. Each prints what the game receives to the Android log, tag
 * MyPlatform, as the game would log it.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "MyPlatform"), (*env)->NewStringUTF(env, text));
}

static const char *chars(JNIEnv *env, jstring s) {
    return s == NULL ? "null" : (*env)->GetStringUTFChars(env, s, NULL);
}

JNIEXPORT void JNICALL Java_com_welnoria_fire_MyPlatform_pfLoginRequest(JNIEnv *env, jclass cls, jstring uid,
        jstring token, jstring passport, jint type) {
    char text[1024];
    snprintf(text, sizeof text, "pfLoginRequest uid=%s token=%s passport=%s type=%d", chars(env, uid),
             chars(env, token), chars(env, passport), (int) type);
    say(env, text);
}

JNIEXPORT void JNICALL Java_com_welnoria_fire_MyPlatform_pfLogout(JNIEnv *env, jclass cls) {
    say(env, "pfLogout");
}

JNIEXPORT void JNICALL Java_com_welnoria_fire_MyPlatform_pfSendPicPath(JNIEnv *env, jclass cls, jstring path) {
    char text[1024];
    snprintf(text, sizeof text, "pfSendPicPath %s", chars(env, path));
    say(env, text);
}
