/*
 * Runs one function of the encoding module from the command line, using one strand for module
 * init, start, the call and stop. A missing first argument becomes "" and ends in the usage
 * message with exit code 2. An error from init or start, or an error result, is printed to stderr
 * with exit code 1. Byte results are printed as UTF-8 text and string results as they are.
 */
import java.nio.charset.StandardCharsets;

import ballerina.encoding._1_0_0.___init;
import ballerina.encoding._1_0_0.encoding;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Plays the runtime's part: starts the encoding module on a strand, runs the function named by the
 * first argument on the rest, prints its result and stops the module.
 * Usage: EncodingExample encodeBase64Url TEXT | decodeBase64Url TEXT | encodeUriComponent TEXT CHARSET
 * | decodeUriComponent TEXT CHARSET
 */
public class EncodingExample {

    public static void main(String[] args) {
        Strand strand = new Strand();
        // Start runs only when init returned null, so an init error is reported before start is
        // attempted.
        Object error = ___init.$moduleInit(strand);
        if (error == null) {
            error = ___init.$moduleStart(strand);
        }
        if (error != null) {
            System.err.println(((ErrorValue) error).getMessage());
            System.exit(1);
        }
        Object result;
        switch (args.length > 0 ? args[0] : "") {
            case "encodeBase64Url":
                // Each argument is followed by true; the tests pass null and false only when
                // resuming a call from its saved frame.
                result = encoding.encodeBase64Url(strand, new ArrayValue(args[1].getBytes(StandardCharsets.UTF_8)), true);
                break;
            case "decodeBase64Url":
                result = encoding.decodeBase64Url(strand, StringUtils.fromString(args[1]), true);
                break;
            case "encodeUriComponent":
                result = encoding.encodeUriComponent(strand, StringUtils.fromString(args[1]), true, StringUtils.fromString(args[2]), true);
                break;
            case "decodeUriComponent":
                result = encoding.decodeUriComponent(strand, StringUtils.fromString(args[1]), true, StringUtils.fromString(args[2]), true);
                break;
            default:
                System.err.println("functions: encodeBase64Url, decodeBase64Url, encodeUriComponent, decodeUriComponent");
                System.exit(2);
                return;
        }
        // Stop runs before the result is checked, so the module is stopped even when the call
        // returned an error.
        ___init.ballerina_encoding_1_0_0__stop(strand);
        if (result instanceof ErrorValue) {
            System.err.println(((ErrorValue) result).getMessage());
            System.exit(1);
        }
        if (result instanceof ArrayValue) {
            // Only decodeBase64Url yields an ArrayValue; bytes that are not valid UTF-8 print as
            // replacement characters, so decoding "-_-_" (bytes FB FF BF) prints no readable text.
            System.out.println(new String(((ArrayValue) result).getBytes(), StandardCharsets.UTF_8));
        } else {
            System.out.println(((BString) result).getValue());
        }
    }
}
