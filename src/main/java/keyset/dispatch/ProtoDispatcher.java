/*
 * One class plays many callback roles, and the `kind` value fixed at construction picks what
 * several of them do. constructPrimitive and parseKey each choose between AES-CMAC and HMAC. parse
 * chooses among five crash-report record types or a generic JSON value, and for thread frames it
 * makes a nested instance with its own kind. The other callbacks ignore `kind`: window insets
 * become top padding, a gainmap workaround flag is probed, and download progress is logged. The
 * static helpers at the top each build a message and always throw, so callers can raise an error
 * with one call.
 */
package keyset.dispatch;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import com.galvelio.mobile.service.download.ProductDownloadWorker;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import config.Configurable;

import failures.FailureReporter;

import feedback2.FeedbackFragment;
import feedback2.FeedbackFragmentFactory;

import graphics.Insets;

import helpers.CallbackHelper;

import json.JsonParser;
import json.JsonReaders;

import keymanager.KeyManager;
import keymanager.KeyManagerFactory;

import keys.Key;
import keys.SecretKeyAccess;

import app.logging4.Logger;

import logging.ErrorListener;
import logging.LoggingKeyManager;

import logs.AppLogger;
import logs.AppLoggers;
import logs.DefaultAppLogger;

import mac.AesCmacKey;
import mac.AesCmacParameters;
import mac.AesCmacVariant;
import mac.HmacEnums;
import mac.HmacKey;
import mac.HmacParameters;

import primitives.AesCmacPrimitive;
import primitives.HmacPrimitive;

import app.download2.ProgressListener;

import crypto.keys.AesCmacKeyProto;
import protos.HmacKeyProto;

import provider.Provider;

import report.BinaryImage;
import report.BinaryImageBuilder;
import report.FileInfo;
import report.FileInfoBuilder;
import report.LibraryInfo;
import report.LibraryInfoBuilder;
import report.RolloutParameter;
import report.RolloutParameterBuilder;
import report.RolloutVariant;
import report.RolloutVariantBuilder;
import report.ThreadInfo;
import report.ThreadInfoBuilder;

import secret.SecretBytes;

import serialization.KeyParser;
import serialization.KeySerialization;
import serialization.KeyTypeManager;
import serialization.ProtoKeySerialization;

import strings.StringHelper;

import tasks.LongTask;

import templates.KeyTemplate;

import windowinsets.InsetsType;
import windowinsets.WindowInsetsCompat;
import windowinsets.WindowInsetsListener;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ConcurrentModificationException;

public final class ProtoDispatcher implements WindowInsetsListener, ProgressListener, Provider, KeyManagerFactory, ErrorListener, LongTask, KeyTypeManager, KeyParser, JsonParser, Configurable {
	
	public static void throwConcurrentModification() {
		
		throw new ConcurrentModificationException();
	}
	
	/**
	 * The message is the prefix followed directly by the value with no separator, so prefix
	 * "size=" and 5 give "size=5".
	 */
	public static void throwIllegalArgument(int value, String prefix) {
		
		StringBuilder builder = new StringBuilder(prefix);
		builder.append(value);
		throw new IllegalArgumentException(builder.toString());
	}
	
	public static void throwIllegalState(Object value, String prefix) {
		
		StringBuilder builder = new StringBuilder(prefix);
		builder.append(value);
		String message = builder.toString();
		throw new IllegalStateException(message);
	}
	
	/**
	 * The prefix is the second parameter but comes first in the message, followed by `first` and
	 * then `second`.
	 */
	public static void throwIllegalStateWith(Object first, String prefix, Object second) {
		
		StringBuilder builder = new StringBuilder(prefix);
		builder.append(first);
		builder.append(second);
		String message = builder.toString();
		throw new IllegalStateException(message);
	}
	
	/**
	 * Values are appended in argument order after the prefix, with no separators, and the int goes
	 * last.
	 */
	public static void throwIllegalArgumentWith(String prefix, Object first, Object second, int third) {
		
		StringBuilder builder = new StringBuilder(prefix);
		builder.append(first);
		builder.append(second);
		builder.append(third);
		throw new IllegalArgumentException(builder.toString());
	}
	
	public static void throwIllegalArgumentWith3(String prefix, Object first, Object second, Object third) {
		
		StringBuilder builder = new StringBuilder(prefix);
		builder.append(first);
		builder.append(second);
		builder.append(third);
		throw new IllegalArgumentException(builder.toString());
	}
	
	public static void throwIllegalArgumentWith4(String prefix, Object first, Object second, Object third, Object fourth) {
		
		StringBuilder builder = new StringBuilder(prefix);
		builder.append(first);
		builder.append(second);
		builder.append(third);
		builder.append(fourth);
		throw new IllegalArgumentException(builder.toString());
	}
	
	/**
	 * The cause is kept so the original stack trace stays attached to the thrown exception.
	 */
	public static void throwIllegalStateCause(String message, Throwable cause) {
		
	    throw new IllegalStateException(message, cause);
	}
	
	/**
	 * Unlike the other helpers this one throws SecurityException, which is unchecked, and it
	 * carries the given cause.
	 */
	public static void throwSecurityCause(Throwable cause, String prefix, Object value) {
		
		StringBuilder builder = new StringBuilder(prefix);
		builder.append(value);
		String message = builder.toString();
		throw new SecurityException(message, cause);
	}
	
	/**
	 * This is the only helper that throws a checked exception, so callers must declare or catch
	 * GeneralSecurityException.
	 */
	public static void throwGeneralSecurity(Object value, String prefix) throws GeneralSecurityException {
		
		StringBuilder builder = new StringBuilder(prefix);
		builder.append(value);
		throw new GeneralSecurityException(builder.toString());
	}
	
	public static void throwIllegalArgumentPair(Object first, String prefix, Object second) {
		
		StringBuilder builder = new StringBuilder(prefix);
		builder.append(first);
		builder.append(second);
		throw new IllegalArgumentException(builder.toString());
	}
	
	/**
	 * Selects behaviour in the switching methods: 17 builds AES-CMAC primitives, 18 parses
	 * AES-CMAC keys, 21 to 25 parse report records, and any other value takes each method's
	 * default branch.
	 */
	public final int kind;
	
    public ProtoDispatcher(int kind) {
    	
        this.kind = kind;
    }
    
    public KeyManager createKeyManager(Logger logger, String name, KeyTemplate template) {
    	
	    // The getClass calls throw NullPointerException for a null argument before any key manager
	    // is built.
	    logger.getClass();
	    name.getClass();
	    template.getClass();
	    return new LoggingKeyManager(logger, name, template);
    }
    
    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
    	
    	// Kind 17 gives AES-CMAC and every other kind gives HMAC. The cast throws
    	// ClassCastException if the key is not of the matching type.
    	switch (kind) {
    	    case 17:
    	    	
	    		return new AesCmacPrimitive((AesCmacKey) key);
	    		
    	    default:
    	    	
    	    	return new HmacPrimitive((HmacKey) key);
    	}
    }
    
    @Override
    public Object get() {
    	
    	// Only API level 34 is probed, so every other level returns false, boxed to Boolean
    	// because the method returns Object.
    	int sdkInt = Build.VERSION.SDK_INT;
    	boolean needsWorkaround = false;
    	// On API 34 a failed hardware copy of an ALPHA_8 bitmap marks the gainmap decode workaround as needed.
    	if (sdkInt == 34) {
    		
    		// A 1x1 bitmap keeps the probe as cheap as possible. A null result from the HARDWARE
    		// copy is what signals that the workaround is needed.
    		Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    		Bitmap hardwareCopy = bitmap.copy(Bitmap.Config.HARDWARE, false);
    		// The source bitmap is freed at once because only whether the copy succeeded matters.
    		bitmap.recycle();
    		if (hardwareCopy == null) {
    			needsWorkaround = true;
    		}
    		// Level 2 is Log.VERBOSE, so the result is written only when verbose logging is
    		// enabled for this tag.
    		if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
    			Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
    		}
    		
    		// The copy is recycled only after logging, and only when it exists, because a failed
    		// copy is null.
    		if (hardwareCopy != null) {
    			hardwareCopy.recycle();
    		}
    	}
	   	 
	    return needsWorkaround;
    }
    
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
    	
	    FeedbackFragmentFactory factory = FeedbackFragment.factory;
	    view.getClass();
	    windowInsets.getClass();
	    // Only the top system-bar inset is applied. Left, right and bottom padding are set to 0,
	    // which overwrites any padding the view had.
	    Insets insets = windowInsets.getInsets(InsetsType.systemBars());
	    insets.getClass();
	    view.setPadding(0, insets.top, 0, 0);
	    // Returning CONSUMED stops these insets from reaching the view's children.
	    return WindowInsetsCompat.CONSUMED;
    }

	/**
	 * Exceptions passed in here are dropped without logging or rethrowing.
	 */
	@Override
	public void onSchedule(Exception e) {
	}
    
    @Override
    public Object parse(JsonReader reader) throws IOException {
    	
    	// Each record case expects the reader at the start of a JSON object and leaves it just
    	// past that object's end, so it can be used as an element reader inside arrays.
    	switch (kind) {
	   	        case 21:
	   	        {
	   	            LibraryInfoBuilder builder = LibraryInfo.builder();
	   	            reader.beginObject();

	   	            while (reader.hasNext()) {
	   	                String name = reader.nextName();
	   	                name.getClass();

	   	                switch (name) {
	   	                    case "arch":
	   	                        builder.setArch(reader.nextString());
	   	                        break;
	   	                    case "buildId":
	   	                        builder.setBuildId(reader.nextString());
	   	                        break;
	   	                    case "libraryName":
	   	                        builder.setLibraryName(reader.nextString());
	   	                        break;
	   	                     // Unknown keys are skipped so extra fields in the JSON do not break
	   	                     // parsing. Fields that are absent are simply never set on the
	   	                     // builder.
	   	                     default:
	   	                        reader.skipValue();
	   	                }
	   	            }

	   	            reader.endObject();
	   	            return builder.build();
	   	        }
	   	      
	   	        case 22:
	   	        {
	   	            FileInfoBuilder builder = FileInfo.builder();
	   	            reader.beginObject();

	   	            while (reader.hasNext()) {
	   	                String name = reader.nextName();
	   	                name.getClass();

	   	                switch (name) {
	   	                    case "contents":
	   	                        // Flag 2 is Base64.NO_WRAP, and the decoded bytes are stored as
	   	                        // the file contents.
	   	                        builder.setContents(Base64.decode(reader.nextString(), 2));
	   	                        break;
	   	                    case "filename":
	   	                        builder.setFilename(reader.nextString());
	   	                        break;
	   	                     default:
	   	                        reader.skipValue();
	   	                }
	   	            }

	   	            reader.endObject();
	   	            return builder.build();
	   	        }
	   	    	
	   	        case 23:
	   	        {
	   	            RolloutParameterBuilder builder = RolloutParameter.builder();
	   	            reader.beginObject();

	   	            while (reader.hasNext()) {
	   	                String name = reader.nextName();

	   	                switch (name) {
	   	                    case "rolloutVariant":
	   	                        // The nested variant object is read inline with its own begin and
	   	                        // end calls, and unknown inner keys are skipped the same way as
	   	                        // outer ones.
	   	                        RolloutVariantBuilder variantBuilder = RolloutVariant.builder();
	   	                        reader.beginObject();

	   	                        while (reader.hasNext()) {
	   	                            String variantField = reader.nextName();

	   	                            switch (variantField) {
	   	                                case "rolloutId":
	   	                                    variantBuilder.setRolloutId(reader.nextString());
	   	                                    break;
	   	                                case "variantId":
	   	                                    variantBuilder.setVariantId(reader.nextString());
	   	                                    break;
	   	                                default:
	   	                                    reader.skipValue();
	   	                            }
	   	                        }

	   	                        reader.endObject();
	   	                        builder.setRolloutVariant(variantBuilder.build());
	   	                        break;
	   	                    case "parameterKey":
	   	                        builder.setParameterKey(reader.nextString());
	   	                        break;
	   	                    case "parameterValue":
	   	                        builder.setParameterValue(reader.nextString());
	   	                        break;
	   	                    case "templateVersion":
	   	                        // templateVersion is read as a long, so a non-numeric value makes
	   	                        // the reader throw.
	   	                        builder.setTemplateVersion(reader.nextLong());
	   	                        break;
	   	                    default:
	   	                        reader.skipValue();
	   	                }
	   	            }

	   	            reader.endObject();
	   	            return builder.build();
	   	        }
	   	    	
	   	        case 24:
	   	        {
	   	            ThreadInfoBuilder builder = ThreadInfo.builder();
	   	            reader.beginObject();

	   	            while (reader.hasNext()) {
	   	                String name = reader.nextName();
	   	                name.getClass();

	   	                switch (name) {
	   	                    case "frames":
	   	                        // Each array element is parsed by a new instance with kind 26.
	   	                        // Kind 26 has no case of its own, so it falls to the generic
	   	                        // readValue branch.
	   	                        builder.setFrames(JsonReaders.readArray(reader, new ProtoDispatcher(26)));
	   	                        break;
	   	                    case "importance":
	   	                        builder.setImportance(reader.nextInt());
	   	                        break;
	   	                    case "name":
	   	                        builder.setName(reader.nextString());
	   	                        break;
	   	                    default:
	   	                        reader.skipValue();
	   	                }
	   	            }

	   	            reader.endObject();
	   	            return builder.build();
	   	        }
	   	    	
	   	        case 25:
	   	        {
	   	            BinaryImageBuilder builder = BinaryImage.builder();
	   	            reader.beginObject();

	   	            while (reader.hasNext()) {
	   	                String name = reader.nextName();
	   	                name.getClass();

	   	                switch (name) {
	   	                    case "baseAddress":
	   	                        builder.setBaseAddress(reader.nextLong());
	   	                        break;
	   	                    case "name":
	   	                        builder.setName(reader.nextString());
	   	                        break;
	   	                    case "size":
	   	                        builder.setSize(reader.nextLong());
	   	                        break;
	   	                    case "uuid":
	   	                        // The uuid arrives as NO_WRAP Base64 text and is decoded to raw
	   	                        // bytes before it reaches the builder.
	   	                        builder.setUuidFromUtf8Bytes(Base64.decode(reader.nextString(), 2));
	   	                        break;
	   	                     default:
	   	                        reader.skipValue();
	   	                }
	   	            }

	   	            reader.endObject();
	   	            return builder.build();
	   	        }
	   	    	
	   	    	default:
	   	    
	   	    		// Any kind outside 21 to 25 returns the next value as read by the generic JSON
	   	    		// reader.
	   	    		return JsonReaders.readValue(reader);
    	}
    }
    
    @Override
    public Key parseKey(KeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
    	
    	// Kind 18 parses AES-CMAC keys and every other kind parses HMAC keys. The serialization is
    	// cast unconditionally, so a different type throws ClassCastException.
    	int kind = this.kind;
    	ProtoKeySerialization protoSerialization = (ProtoKeySerialization) serialization;
    	switch (kind) {
    	
	    	case 18: {
		        // The type URL must match exactly. If it does not, the mismatch is reported and
		        // the method returns null.
		        if (protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
		            try {
		                AesCmacKeyProto proto = AesCmacKeyProto.parseFrom(protoSerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
		                // This GeneralSecurityException is not caught by the catch below, which
		                // handles only protobuf and argument errors, so it reaches the caller.
		                if (proto.getVersion() != 0) {
		                    throw new GeneralSecurityException("Only version 0 keys are accepted");
		                }
		     
		                // Key size comes from the actual key byte length, so a 16-byte key value
		                // gives key size 16. Tag size comes from the proto params, and the variant
		                // from the output prefix type.
		                AesCmacParameters parameters = AesCmacParameters.builder().setKeySizeBytes(proto.getKeyValue().size())
		                	.setTagSizeBytes(proto.getParams().getTagSize())
		                	.setVariant(AesCmacVariant.fromOutputPrefixType(protoSerialization.getOutputPrefixType())).build();
		                // The key bytes are copied into SecretBytes only after requireAccess is
		                // given the access token, and the ID requirement comes from the
		                // serialization.
		                return AesCmacKey.builder().setParameters(parameters)
		                	.setAesKeyBytes(SecretBytes.copyFrom(proto.getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(access)))
		                	.setIdRequirement(protoSerialization.getIdRequirementOrNull()).build();
		            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
		                // Malformed protobuf data or rejected parameter values end here. If fail
		                // returns normally, execution continues to the null return below.
		                CallbackHelper.fail("Parsing AesCmacKey failed");
		            }
		     
		        } else {
		     
		            FailureReporter.report("Wrong type URL in call to AesCmacParameters.parseParameters");
		        }
		     
		        return null;
	    	}
	    	
    	    default: {
		        if (protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
		            try {
		                HmacKeyProto proto = HmacKeyProto.parseFrom(protoSerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
		                if (proto.getVersion() != 0) {
		                    throw new GeneralSecurityException("Only version 0 keys are accepted");
		                }
		     
		                // The HMAC parameters also need the hash type, which is mapped from the
		                // proto's hash enum. Everything else mirrors the AES-CMAC branch.
		                HmacParameters parameters = HmacParameters.builder().setKeySizeBytes(proto.getKeyValue().size())
		                	.setTagSizeBytes(proto.getParams().getTagSize())
		                	.setHashType(HmacEnums.hashTypeFromProto(proto.getParams().getHash()))
		                	.setVariant(HmacEnums.variantFromOutputPrefixType(protoSerialization.getOutputPrefixType())).build();
		                return HmacKey.builder().setParameters(parameters)
		                	.setKeyBytes(SecretBytes.copyFrom(proto.getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(access)))
		                	.setIdRequirement(protoSerialization.getIdRequirementOrNull()).build();
		            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
		                // If fail returns normally, control falls through to the null return, just
		                // as in the AES-CMAC branch.
		                CallbackHelper.fail("Parsing HmacKey failed");
		            }
		        } else {
		     
		            FailureReporter.report("Wrong type URL in call to HmacProtoSerialization.parseKey");
		        }
		        
		        return null;
    	    }
    	}
    }

    @Override
    public void run(long value) {
    	
    	int workerCode = ProductDownloadWorker.workerCode;
    	AppLogger logger = AppLoggers.getBiltLogger();
    	// The cast below assumes the shared logger is a DefaultAppLogger, and any other
    	// implementation throws ClassCastException.
    	String message = StringHelper.concat(value, "Downloading disclaimer: ");
    	((DefaultAppLogger) logger).debug(message);
	} 
}
