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

/* Copies the string's text into out ("null" for none). */
static void text_of(JNIEnv *env, jstring s, char *out, size_t size) {
    if (s == NULL) {
        snprintf(out, size, "null");
        return;
    }
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(out, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
}

JNIEXPORT void JNICALL Java_com_welnoria_fire_MyPlatform_pfLoginRequest(JNIEnv *env, jclass cls, jstring uid,
        jstring token, jstring passport, jint type) {
    char u[256], t[256], p[256], text[1024];
    text_of(env, uid, u, sizeof u);
    text_of(env, token, t, sizeof t);
    text_of(env, passport, p, sizeof p);
    snprintf(text, sizeof text, "pfLoginRequest uid=%s token=%s passport=%s type=%d", u, t, p, (int) type);
    say(env, text);
}

JNIEXPORT void JNICALL Java_com_welnoria_fire_MyPlatform_pfLogout(JNIEnv *env, jclass cls) {
    say(env, "pfLogout");
}

JNIEXPORT void JNICALL Java_com_welnoria_fire_MyPlatform_pfSendPicPath(JNIEnv *env, jclass cls, jstring path) {
    char p[768], text[1024];
    text_of(env, path, p, sizeof p);
    snprintf(text, sizeof text, "pfSendPicPath %s", p);
    say(env, text);
}
