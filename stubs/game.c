/* Stand-in for the game's native library (libgame.so, the C++ game on cocos2d-x): it logs, tag
 * "game", what the Java side hands the game. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_xjsg91_Recharg91_ExitGameCB(JNIEnv *env, jclass cls)
{
	say(env, "ExitGameCB");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_xjsg91_Recharg91_LoginCB(JNIEnv *env, jclass cls, jstring session, jstring userid)
{
	const char *s = (*env)->GetStringUTFChars(env, session, NULL);
	const char *u = (*env)->GetStringUTFChars(env, userid, NULL);
	char text[512];
	snprintf(text, sizeof text, "LoginCB %s %s", s, u);
	(*env)->ReleaseStringUTFChars(env, session, s);
	(*env)->ReleaseStringUTFChars(env, userid, u);
	say(env, text);
}
