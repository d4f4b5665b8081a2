/*
 * Stand-in for the games' native libraries (megjb, crazyboom): every native method the project
 * declares prints its name and arguments through Java's System.out.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text)
{
	jclass systemClass = (*env)->FindClass(env, "java/lang/System");
	jfieldID outField = (*env)->GetStaticFieldID(env, systemClass, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, systemClass, outField);
	jclass streamClass = (*env)->GetObjectClass(env, out);
	jmethodID println = (*env)->GetMethodID(env, streamClass, "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, text));
}

static void sayWithString(JNIEnv *env, const char *name, jint a, jint b, jstring s)
{
	char text[512];
	const char *chars = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
	snprintf(text, sizeof text, "%s %d %d %s", name, a, b, chars ? chars : "null");
	if (chars)
		(*env)->ReleaseStringUTFChars(env, s, chars);
	say(env, text);
}

JNIEXPORT void JNICALL Java_cn_zaltelor_footboll_Main_returnPayResult(JNIEnv *env, jclass cls, jint resultCode, jint code)
{
	char text[64];
	snprintf(text, sizeof text, "returnPayResult %d %d", resultCode, code);
	say(env, text);
}

JNIEXPORT void JNICALL Java_cn_zaltelor_footboll_SGGameSdk_returnUserSession(JNIEnv *env, jclass cls, jint resultCode, jint requestType, jstring session)
{
	sayWithString(env, "returnUserSession", resultCode, requestType, session);
}

JNIEXPORT void JNICALL Java_cn_zaltelor_footboll_SGGameSdk_returnQQUserSession(JNIEnv *env, jclass cls, jint resultCode, jint requestType, jstring session)
{
	sayWithString(env, "returnQQUserSession", resultCode, requestType, session);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_TestJni_payresult(JNIEnv *env, jclass cls, jint result)
{
	char text[64];
	snprintf(text, sizeof text, "payresult %d", result);
	say(env, text);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_TestJni_exit(JNIEnv *env, jclass cls)
{
	say(env, "exit");
}

JNIEXPORT void JNICALL Java_com_zentezo_demo_Demo_payCallBack(JNIEnv *env, jclass cls, jint bookId)
{
	char text[64];
	snprintf(text, sizeof text, "payCallBack %d", bookId);
	say(env, text);
}
