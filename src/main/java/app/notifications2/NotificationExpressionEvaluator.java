/*
 * One function object whose behaviour is chosen by kind. Kind 0 turns a screen state into an
 * updated one using the stored list as notifications; NotificationsCollector uses it this way.
 * Every other kind treats the list as sub-expressions, each evaluated against the same
 * EvaluationContext. Their EvalResults are combined into list indexing (1), three-valued OR (2),
 * AND (3) or, for any other value, a string-keyed map. Bad data comes back as an ErrorResult or a
 * MissingResult. The one exception is a wrong argument count in kind 1, which throws.
 */
package app.notifications2;

import app.comparators.EvaluationContext;
import app.comparators.ValueEncoder;
import app.errors.EvaluationErrors;
import app.notification.NotificationMapper;
import app.results.ErrorResult;
import app.results.EvalResult;
import app.results.MissingResult;
import app.results.ResultFactory;
import app.results.ValueResult;
import app.results.ValueTypeCaseMappings;
import app.proto.ArrayValue;
import app.proto.Value;
import app.values.ValueTypeCase;

import java.util.HashMap;
import java.util.List;

public final class NotificationExpressionEvaluator implements z10.l_2 {


    /**
     * Values outside 0 to 3 all fall to the map builder.
     */
    public final int kind;

    /**
     * For kind 0 this is the notification list. For the other kinds each element must be a
     * one-argument function from EvaluationContext to EvalResult.
     */
    public final List arguments;

    public NotificationExpressionEvaluator(List arguments, int kind) {
        this.kind = kind;
        this.arguments = arguments;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            // Replaces the notifications held by the screen state
            case 0: {
                NotificationsScreenState state = (NotificationsScreenState) obj;
                return NotificationMapper.update(state, this.arguments);
            }

            // Element of the list argument at the index argument; negative indexes count from the end
            case 1: {
                EvaluationContext context = (EvaluationContext) obj;
                List arguments = this.arguments;
                // Exactly two arguments are expected: the list expression, then the index
                // expression. Any other count throws, with the given count in the message.
                if (arguments.size() != 2) {
                    throw EvaluationErrors.fail("Function should have exactly 2 params, but %d were given.",
                            Integer.valueOf(arguments.size()));
                }
                EvalResult listResult = (EvalResult) ((z10.l_2) arguments.get(0)).invoke(context);
                Value listValue = listResult.getValue();
                Long index = null;
                Value arrayHolder;
                ArrayValue arrayValue;
                List<Value> valuesList;
                // A missing or non-array first result is not an error yet. valuesList becomes null
                // and the index is still evaluated.
                if (listValue != null && listValue.hasArrayValue() && (arrayHolder = listResult.getValue()) != null
                        && (arrayValue = arrayHolder.getArrayValue()) != null) {
                    valuesList = arrayValue.getValuesList();
                } else {
                    valuesList = null;
                }
                EvalResult indexResult = (EvalResult) ((z10.l_2) arguments.get(1)).invoke(context);
                Value indexValue = indexResult.getValue();
                EvalResult result;
                // The index type is checked first. A non-integer or absent index gives an
                // ErrorResult even when the list is also missing, while a valid index with no list
                // gives a MissingResult.
                if (indexValue != null && indexValue.hasIntegerValue()) {
                    Value indexHolder = indexResult.getValue();
                    if (indexHolder != null) {
                        index = indexHolder.getIntegerValue();
                    }
                    if (valuesList == null) {
                        result = MissingResult.INSTANCE;
                    } else {
                        long position = index;
                        // The range is checked on the long before the cast to int, so the cast
                        // below cannot wrap. With 3 elements, index -1 resolves to -1+3 = 2 (the
                        // last element), while 3 or -4 give a MissingResult.
                        if (position < valuesList.size() && position >= -valuesList.size()) {
                            long resolved = position < 0L ? position + valuesList.size() : position;
                            ResultFactory factory = EvalResult.FACTORY;
                            Object element = valuesList.get((int) resolved);
                            result = factory.value((Value) element);
                        } else {
                            result = MissingResult.INSTANCE;
                        }
                    }
                } else {
                    result = ErrorResult.INSTANCE;
                }
                return result;
            }

            // Logical OR: a true operand wins, otherwise any null operand makes the result null
            case 2: {
                EvaluationContext context = (EvaluationContext) obj;
                // Set when an operand is absent or falls in mapped case 1, and read only after the
                // loop.
                int sawNull = 0;
                // Operands are evaluated left to right and the loop returns at the first true.
                // Later operands are then never evaluated, so an error after a true is not seen,
                // while an error before it wins.
                for (z10.l_2 argument : (List<z10.l_2>) this.arguments) {
                    EvalResult argumentResult = (EvalResult) argument.invoke(context);
                    if (argumentResult.isError()) {
                        return ErrorResult.INSTANCE;
                    }
                    Value value = argumentResult.getValue();
                    ValueTypeCase valueTypeCase;
                    if (value != null) {
                        valueTypeCase = value.getValueTypeCase();
                    } else {
                        valueTypeCase = null;
                    }
                    int mappedCase;
                    if (valueTypeCase == null) {
                        mappedCase = -1;
                    } else {
                        // The mapping table turns the value's type case into a small number. This
                        // branch treats 1 like an absent value, reads the boolean only for 2, and
                        // rejects every other number.
                        mappedCase = ValueTypeCaseMappings.$SwitchMap$app$values$ValueTypeCase[valueTypeCase.ordinal()];
                    }
                    // A null does not end the scan, because a later true still decides the result.
                    if (mappedCase == -1 || mappedCase == 1) {
                        sawNull = 1;
                        continue;
                    }
                    if (mappedCase != 2) {
                        return ErrorResult.INSTANCE;
                    }
                    if (value.getBooleanValue()) {
                        return EvalResult.FACTORY.getTRUE();
                    }
                }
                ResultFactory factory = EvalResult.FACTORY;
                // Worked cases: [null, false] gives NULL, [false, false] gives FALSE, [null, true]
                // gives TRUE at the loop, and an empty argument list gives FALSE.
                return sawNull != 0 ? factory.getNULL() : factory.getFALSE();
            }

            // Logical AND: a false operand wins, otherwise any null operand makes the result null
            case 3: {
                EvaluationContext context = (EvaluationContext) obj;
                int sawNull = 0;
                for (z10.l_2 argument : (List<z10.l_2>) this.arguments) {
                    EvalResult argumentResult = (EvalResult) argument.invoke(context);
                    if (argumentResult.isError()) {
                        return ErrorResult.INSTANCE;
                    }
                    Value value = argumentResult.getValue();
                    ValueTypeCase valueTypeCase;
                    if (value != null) {
                        valueTypeCase = value.getValueTypeCase();
                    } else {
                        valueTypeCase = null;
                    }
                    int mappedCase;
                    if (valueTypeCase == null) {
                        mappedCase = -1;
                    } else {
                        mappedCase = ValueTypeCaseMappings.$SwitchMap$app$values$ValueTypeCase[valueTypeCase.ordinal()];
                    }
                    if (mappedCase == -1 || mappedCase == 1) {
                        sawNull = 1;
                        continue;
                    }
                    if (mappedCase != 2) {
                        return ErrorResult.INSTANCE;
                    }
                    // The first false returns at once, so the operands after it are not evaluated.
                    if (!value.getBooleanValue()) {
                        return EvalResult.FACTORY.getFALSE();
                    }
                }
                ResultFactory factory = EvalResult.FACTORY;
                // Worked cases: [true, null] gives NULL, [null, false] gives FALSE, and an empty
                // argument list gives TRUE.
                return sawNull != 0 ? factory.getNULL() : factory.getTRUE();
            }

            // Map built from alternating key/value arguments; keys must be distinct strings
            default: {
                EvaluationContext context = (EvaluationContext) obj;
                List arguments = this.arguments;
                // The capacity is sized to the number of key/value pairs.
                HashMap<String, Value> map = new HashMap<>(arguments.size() / 2);
                int lastIndex = arguments.size() - 1;
                int index = 0;
                int lastKeyIndex = r10.d_2.getProgressionLastElement(0, lastIndex, 2);
                // When lastKeyIndex is negative the loop is skipped and an empty map is encoded.
                // Otherwise each pass reads the key at index and its value at index + 1, then
                // steps by 2.
                if (lastKeyIndex >= 0) {
                    while (true) {
                        Value key = ((EvalResult) ((z10.l_2) arguments.get(index)).invoke(context)).getValue();
                        // The first key or value that is absent or not a string aborts the whole
                        // map with an ErrorResult. Evaluation stops there, so later arguments are
                        // never run.
                        if (key == null) {
                            return ErrorResult.INSTANCE;
                        }
                        if (!key.hasStringValue()) {
                            return ErrorResult.INSTANCE;
                        }
                        Value entryValue = ((EvalResult) ((z10.l_2) arguments.get(index + 1)).invoke(context)).getValue();
                        if (entryValue == null) {
                            return ErrorResult.INSTANCE;
                        }
                        String stringValue = key.getStringValue();
                        // A repeated key is rejected rather than overwritten. For example,
                        // arguments "a", 1, "a", 2 return an ErrorResult at the second "a".
                        if (map.put(stringValue, entryValue) != null) {
                            return ErrorResult.INSTANCE;
                        }
                        // The loop ends only by matching lastKeyIndex exactly, so index must land
                        // on it when stepping by 2.
                        if (index == lastKeyIndex) {
                            break;
                        }
                        index += 2;
                    }
                }
                return new ValueResult(ValueEncoder.encodeValue(map));
            }
        }
    }
}
