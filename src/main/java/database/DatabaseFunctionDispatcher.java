/*
 * Two-argument function whose kind, set at construction, picks one of thirty behaviours. Kinds 0
 * to 25 forward both arguments, cast to b_2 and k70.a_2, to a DatabaseModuleKt getter. Kind 26
 * joins context elements into a comma-separated string, and kind 27 adds an element to a context.
 * Kind 28 packs a scroll offset and an orientation flag into a list. Every other kind saves each
 * registry held in a map holder. Arguments must have the types the chosen kind casts to, or
 * ClassCastException is thrown.
 */
package database;

import com.galvelio.database.di.DatabaseModuleKt;

import app.coroutines.n3_2;

import j10.b0_2;

import java.util.List;
import java.util.Map;

import n10.e_2;
import n10.h_2;
import n10.i_2;
import n10.m_2;
import n10.p_2;

import app.dispatch2.b_2;

import p0.b4_2;

import r1.j_2;
import r1.v_2;

import x.n1_2;

public final class DatabaseFunctionDispatcher implements z10.o_2 {
    /**
     * Values 0 to 28 have their own cases, and any other value takes the last branch.
     */
    public final int kind;

    public DatabaseFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0: {
                // Each getter kind casts param1 to b_2 and param2 to k70.a_2 and returns the
                // getter's result unchanged.
                return DatabaseModuleKt.getReceiptDao((b_2) param1, (k70.a_2) param2);
            }
            case 1: {
                return DatabaseModuleKt.getRegistrationDao((b_2) param1, (k70.a_2) param2);
            }
            case 2: {
                return DatabaseModuleKt.getRelatedProductDao((b_2) param1, (k70.a_2) param2);
            }
            case 3: {
                return DatabaseModuleKt.getSocialSharingDao((b_2) param1, (k70.a_2) param2);
            }
            case 4: {
                return DatabaseModuleKt.getStepDao((b_2) param1, (k70.a_2) param2);
            }
            case 5: {
                return DatabaseModuleKt.getStepDurationDao((b_2) param1, (k70.a_2) param2);
            }
            case 6: {
                return DatabaseModuleKt.getTermsOfUseDao((b_2) param1, (k70.a_2) param2);
            }
            case 7: {
                return DatabaseModuleKt.getOrmLiteBiltDatabase((b_2) param1, (k70.a_2) param2);
            }
            case 8: {
                return DatabaseModuleKt.getToolDao((b_2) param1, (k70.a_2) param2);
            }
            case 9: {
                return DatabaseModuleKt.getVideoDao((b_2) param1, (k70.a_2) param2);
            }
            case 10: {
                return DatabaseModuleKt.getAccountDao((b_2) param1, (k70.a_2) param2);
            }
            case 11: {
                return DatabaseModuleKt.getAttributeDao((b_2) param1, (k70.a_2) param2);
            }
            case 12: {
                return DatabaseModuleKt.getGeolocationDao((b_2) param1, (k70.a_2) param2);
            }
            case 13: {
                return DatabaseModuleKt.getGroupProductModelDao((b_2) param1, (k70.a_2) param2);
            }
            case 14: {
                return DatabaseModuleKt.getInnerStepPartsDao((b_2) param1, (k70.a_2) param2);
            }
            case 15: {
                return DatabaseModuleKt.getManufactureDao((b_2) param1, (k70.a_2) param2);
            }
            case 16: {
                return DatabaseModuleKt.getMarkDao((b_2) param1, (k70.a_2) param2);
            }
            case 17: {
                return DatabaseModuleKt.getNotificationsDao((b_2) param1, (k70.a_2) param2);
            }
            case 18: {
                return DatabaseModuleKt.getNpsReviewStatusDao((b_2) param1, (k70.a_2) param2);
            }
            case 19: {
                return DatabaseModuleKt.getPartsListDao((b_2) param1, (k70.a_2) param2);
            }
            case 20: {
                return DatabaseModuleKt.getPdfDao((b_2) param1, (k70.a_2) param2);
            }
            case 21: {
                return DatabaseModuleKt.getPlayerUiConfigDao((b_2) param1, (k70.a_2) param2);
            }
            case 22: {
                return DatabaseModuleKt.getProcedureDao((b_2) param1, (k70.a_2) param2);
            }
            case 23: {
                return DatabaseModuleKt.getProcedurePurchaseDao((b_2) param1, (k70.a_2) param2);
            }
            case 24: {
                return DatabaseModuleKt.getProductDao((b_2) param1, (k70.a_2) param2);
            }
            case 25: {
                return DatabaseModuleKt.getProductAnalyticsInfoDao((b_2) param1, (k70.a_2) param2);
            }
            case 26: {
                String acc = (String) param1;
                m_2 elem = (m_2) param2;
                acc.getClass();
                elem.getClass();
                // The first element is used on its own and later ones are appended after a comma.
                // An empty string with A gives A, then A with B gives A, B.
                return (acc.length() == 0) ? elem.toString() : acc + ", " + elem;
            }
            case 27: {
                // Adds an element to a context, keeping the continuation interceptor last.
                n10.o_2 context = (n10.o_2) param1;
                m_2 element = (m_2) param2;
                context.getClass();
                element.getClass();
                // Any element with the same key is removed first, so the new one replaces it
                // instead of appearing twice.
                n10.o_2 it = context.minusKey(element.getKey());
                p_2 emptyContext = p_2.u;
                // When nothing else is left, the element alone is the result.
                if (it == emptyContext) {
                    return element;
                }
                h_2 elementKey = h_2.u;
                i_2 contextElement = (i_2) it.get(elementKey);
                // If no element is stored under h_2.u, the new element is simply placed after the
                // rest.
                if (contextElement == null) {
                    return new e_2(it, element);
                }
                n10.o_2 remaining = it.minusKey(elementKey);
                if (remaining == emptyContext) {
                    return new e_2(element, contextElement);
                }
                return new e_2(new e_2(remaining, element), contextElement);
            }
            case 28: {
                v_2 scope = (v_2) param1;
                b4_2 scrollPosition = (b4_2) param2;
                // The list holds the offset as a Float, then true when the orientation is
                // n3_2.Vertical.
                return b0_2.listOf(Float.valueOf(scrollPosition.getOffset()), Boolean.valueOf(scrollPosition.getOrientation() == n3_2.Vertical));
            }
            default: {
                v_2 scope = (v_2) param1;
                j_2 holder = (j_2) param2;
                // holder.u is written in place, so the returned map is that same object.
                Map map = holder.u;
                n1_2 entries = holder.v;
                // keys and values are parallel arrays. metadata packs one byte per slot, eight
                // slots per long, and the slot at index group*8+slot has its key and value at that
                // index.
                Object[] keys = entries.b;
                Object[] values = entries.c;
                long[] metadata = entries.a;
                // Walks the occupied slots of the map and stores each registry's saved state.
                int last = metadata.length - 2;
                // With four longs, last is 2, so groups 0, 1 and 2 are read. Fewer than two longs
                // makes last negative, and then nothing is scanned.
                if (last >= 0) {
                    int next = 0;
                    while (true) {
                        int group = next;
                        long slots = metadata[group];
                        // A group whose masked test equals the full mask is skipped whole. Any
                        // other group is checked slot by slot.
                        if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                            // slotCount is 8 for groups before last and 7 for the last one. With
                            // last at 2, group 1 gives 8 - 0 = 8, and group 2 gives 8 - 1 = 7.
                            int slotCount = 8 - ((~(group - last)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A slot counts as filled when its low byte is below 128. For
                                // example, group 1 slot 3 reads index 11.
                                if ((slots & 255L) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    r1.m_2 value = (r1.m_2) values[index];
                                    Map<String, List<Object>> saved = value.performSave();
                                    // A registry with nothing to save has its key removed, so an
                                    // earlier saved value does not stay in the map.
                                    if (saved.isEmpty()) {
                                        map.remove(key);
                                    } else {
                                        map.put(key, saved);
                                    }
                                }
                                // Shifting by eight bits moves the next slot's byte into the low
                                // bits.
                                slots >>= 8;
                            }
                            // Only the last group scans 7 slots, so a shorter scan ends the loop.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == last) {
                            break;
                        }
                        next = group + 1;
                    }
                }
                // An empty map is returned as null instead of as an empty map.
                return map.isEmpty() ? null : map;
            }
        }
    }
}
