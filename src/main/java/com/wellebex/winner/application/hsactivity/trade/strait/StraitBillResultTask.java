/*
 * Runs on the UI thread with a function id and reply body passed in by StraitBillHandler. For id
 * 1521 it parses a bill packet and Base64-decodes its text. It then expands the result with an
 * inline LZO1X decompressor driven by a state variable, reads the output as GBK, loads it wrapped
 * in html tags into the activity's webView, and enables okButton. For id 1008 it parses a confirm
 * packet and shows success, or failure with the error number. Any other id does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import com.wellebex.winner.quotecell.CryptoUtils;
import com.wellebex.winner.quotecell.StringUtils;

import java.io.UnsupportedEncodingException;

final class StraitBillResultTask implements Runnable {
    final int code;
    final byte data[];
    final StraitBillActivity activity;

    StraitBillResultTask(StraitBillActivity straitbillactivity, int i, byte bytes[]) {
        activity = straitbillactivity;
        code = i;
        data = bytes;
    }

    @Override
    public final void run() {
        // The whole bill path sits in the try because the GBK String constructor throws a checked
        // exception.
        if (code == 1521) {
            try {
                com.wellebex.sdk.core.packet.trade.futures.strait.StraitBillPacket billPacket =
                        new com.wellebex.sdk.core.packet.trade.futures.strait.StraitBillPacket(data);
                // Before Base64 decoding, each '-' becomes '=', the Base64 padding character, and
                // newlines are removed.
                byte bt[] = CryptoUtils.decodeBase64(billPacket.getBillContent().replaceAll("-", "=").replaceAll("\n", "")
                        .getBytes());
                // The output buffer holds ten times the compressed length, so 200 input bytes give
                // 2000 bytes of room. Data that would expand further sets state 9, which ends the
                // loop, and only the bytes written so far are shown.
                byte decos[] = new byte[bt.length * 10];
                codec.lzo.util.IntHolder lengthHolder = new codec.lzo.util.IntHolder();
                lengthHolder.value = bt.length * 10;
                int dst = 0;
                int src = 0;
                // state picks where the next pass resumes: 1 reads an instruction at a block
                // start, 2 follows a literal run, 3 decodes the match instruction in t, 4 copies a
                // match, 5 reads the trailing literal count after a match, and 6 copies a short
                // first literal run. 8 (input ran out), 9 (output full) and 10 (match before
                // output start) reach the default branch and end the loop.
                int state = 1;
                lengthHolder.value = 0;
                // LZO1X-style decompression of the decoded bill body
                int t = bt.length > 0 ? bt[0] & 0xff : 0;
                if (t > 17) {
                    src = 1;
                    t -= 17;
                    if (t < 4) {
                        state = 6;
                    } else if (decos.length < t) {
                        state = 9;
                    } else if (bt.length < t + 1) {
                        state = 8;
                    } else {
                        do {
                            int from = src;
                            int to = dst;
                            dst = to + 1;
                            src = from + 1;
                            decos[to] = bt[from];
                        } while (--t > 0);
                        state = 2;
                    }
                }
                int inLength = bt.length;
                int outCapacity = decos.length;
                int matchPos = 0;
                // The loop ends when src reaches the input end, on the end-of-stream match, or
                // when state holds an error value.
                decode: while (src < inLength) {
                    int copied = 0;
                    // The nested labels let the switch jump forward. break afterLiteralRun goes to
                    // the post-literal instruction read, break copyLiterals goes to the
                    // trailing-literal copy, break matchDone goes to the trailing-count read, and
                    // a plain break goes to the bytewise match copy. copied is reset each pass.
                    afterLiteralRun: {
                        copyLiterals: {
                            matchDone: {
                                switch (state) {
                                    case 1: {
                                        int next = src + 1;
                                        t = bt[src] & 0xff;
                                        // In state 1, a byte of 16 or more is a match instruction,
                                        // and a smaller one is a literal run of t + 3 bytes.
                                        if (t >= 16) {
                                            state = 3;
                                            src = next;
                                            continue;
                                        }
                                        readLiteralLength: {
                                            // A zero length byte is extended: each following zero
                                            // byte adds 255, and the first non-zero byte b adds b
                                            // + 15. For example, bytes 00 00 05 give 255 + 5 + 15
                                            // = 275, so 278 literals are copied.
                                            if (t == 0) {
                                                if (inLength - next <= 0) {
                                                    state = 8;
                                                    src = next;
                                                    continue;
                                                }
                                                do {
                                                    if (bt[next] != 0) {
                                                        src = next + 1;
                                                        t += (bt[next] & 0xff) + 15;
                                                        break readLiteralLength;
                                                    }
                                                    t += 255;
                                                    next++;
                                                } while (inLength - next > 0);
                                                state = 8;
                                                src = next;
                                                continue;
                                            }
                                            src = next;
                                        }
                                        // The checks require room for all t + 3 literals, and
                                        // enough input for them plus the instruction byte that
                                        // must follow.
                                        if (outCapacity - dst < t + 3) {
                                            state = 9;
                                            continue;
                                        }
                                        if (inLength - src < t + 4) {
                                            state = 8;
                                            continue;
                                        }
                                        // Four bytes go first, then the remaining t - 1 in blocks
                                        // of four plus a byte tail. For t = 6 this copies 4, then
                                        // 4, then 1, for 9 in total.
                                        decos[dst] = bt[src];
                                        decos[dst + 1] = bt[src + 1];
                                        decos[dst + 2] = bt[src + 2];
                                        decos[dst + 3] = bt[src + 3];
                                        dst += 4;
                                        src += 4;
                                        if (--t > 0) {
                                            if (t >= 4) {
                                                do {
                                                    decos[dst] = bt[src];
                                                    decos[dst + 1] = bt[src + 1];
                                                    decos[dst + 2] = bt[src + 2];
                                                    decos[dst + 3] = bt[src + 3];
                                                    dst += 4;
                                                    src += 4;
                                                    t -= 4;
                                                } while (t >= 4);
                                                if (t > 0) {
                                                    do {
                                                        int from = src;
                                                        int to = dst;
                                                        dst = to + 1;
                                                        src = from + 1;
                                                        decos[to] = bt[from];
                                                    } while (--t > 0);
                                                }
                                            } else {
                                                do {
                                                    int from = src;
                                                    int to = dst;
                                                    dst = to + 1;
                                                    src = from + 1;
                                                    decos[to] = bt[from];
                                                } while (--t > 0);
                                            }
                                        }
                                        // After a literal run, the next instruction is read by the
                                        // code following the labelled blocks.
                                        break afterLiteralRun;
                                    }
                                    // State 2, set after the initial literal run, joins that same
                                    // post-literal read.
                                    case 2:
                                        break afterLiteralRun;
                                    case 3:
                                        // Bytes of 64 and up are short matches. The distance dst -
                                        // matchPos is 1 + ((t >> 2) & 7) + (b << 3), and the
                                        // length comes from the top three bits. For example, t =
                                        // 68 with b = 2 gives distance 18, and t becomes 1, so
                                        // state 4 writes 3 bytes.
                                        if (t >= 64) {
                                            int next = src + 1;
                                            matchPos = dst - 1 - (t >> 2 & 7) - ((bt[src] & 0xff) << 3);
                                            t = (t >> 5) - 1;
                                            // The match start must lie inside output already
                                            // written; otherwise state 10 ends decoding.
                                            if (matchPos >= 0 && matchPos < dst) {
                                                if (outCapacity - dst < t + 3 - 1) {
                                                    state = 9;
                                                    src = next;
                                                    continue;
                                                }
                                                state = 4;
                                                src = next;
                                                continue;
                                            }
                                            state = 10;
                                            src = next;
                                            continue;
                                        }
                                        // Bytes 32 to 63 are medium matches. The low five bits are
                                        // the length, where zero means extended (255 per zero
                                        // byte, plus b + 31). Next comes a two-byte little-endian
                                        // value whose value shifted right by 2, plus 1, is the
                                        // distance. Its low two bits are read later as the
                                        // trailing literal count.
                                        if (t >= 32) {
                                            t &= 0x1f;
                                            int next;
                                            readM3Length: {
                                                if (t == 0) {
                                                    if (inLength - src <= 0) {
                                                        state = 8;
                                                        continue;
                                                    }
                                                    do {
                                                        if (bt[src] != 0) {
                                                            next = src + 1;
                                                            t = (bt[src] & 0xff) + 31 + t;
                                                            break readM3Length;
                                                        }
                                                        t += 255;
                                                        src++;
                                                    } while (inLength - src > 0);
                                                    state = 8;
                                                    continue;
                                                }
                                                next = src;
                                            }
                                            if (inLength - next < 2) {
                                                state = 8;
                                                src = next;
                                                continue;
                                            }
                                            matchPos = dst - 1 - ((bt[next] & 0xff) + ((bt[next + 1] & 0xff) << 8) >> 2);
                                            src = next + 2;
                                        } else {
                                            // Here t is below 16 only after the trailing-literal
                                            // path. The instruction is a two-byte match at
                                            // distance 1 + (t >> 2) + (b << 2), followed by state
                                            // 5.
                                            if (t < 16) {
                                                int next = src + 1;
                                                matchPos = dst - 1 - (t >> 2) - ((bt[src] & 0xff) << 2);
                                                if (matchPos >= 0 && matchPos < dst) {
                                                    if (outCapacity - dst < 2) {
                                                        src = next;
                                                        state = 9;
                                                        continue;
                                                    }
                                                    int nextDst = dst + 1;
                                                    int nextMatch = matchPos + 1;
                                                    decos[dst] = decos[matchPos];
                                                    dst = nextDst + 1;
                                                    decos[nextDst] = decos[nextMatch];
                                                    src = next;
                                                    state = 5;
                                                    matchPos = nextMatch;
                                                    continue;
                                                }
                                                src = next;
                                                state = 10;
                                                continue;
                                            }
                                            // Bytes 16 to 31 are far matches. Bit 3 of t adds
                                            // 16384 to the distance, and the low three bits are
                                            // the length, where zero means extended (255 per zero
                                            // byte, plus b + 7). The two-byte value shifted right
                                            // by 2 is then subtracted.
                                            matchPos = dst - ((t & 8) << 11);
                                            t &= 7;
                                            int next;
                                            readM4Length: {
                                                if (t == 0) {
                                                    if (inLength - src <= 0) {
                                                        state = 8;
                                                        continue;
                                                    }
                                                    do {
                                                        if (bt[src] != 0) {
                                                            next = src + 1;
                                                            t = (bt[src] & 0xff) + 7 + t;
                                                            break readM4Length;
                                                        }
                                                        t += 255;
                                                        src++;
                                                    } while (inLength - src > 0);
                                                    state = 8;
                                                    continue;
                                                }
                                                next = src;
                                            }
                                            if (inLength - next < 2) {
                                                state = 8;
                                                src = next;
                                                continue;
                                            }
                                            matchPos -= (bt[next] & 0xff) + ((bt[next + 1] & 0xff) << 8) >> 2;
                                            src = next + 2;
                                            // end-of-stream marker
                                            if (matchPos == dst) {
                                                break decode;
                                            }
                                            // If the match does not land on dst, a further 16384
                                            // is subtracted. So 0x11 00 00 ends the stream, while
                                            // 0x11 04 00 gives a distance of 1 + 16384 = 16385.
                                            matchPos -= 16384;
                                        }
                                        // Medium and far matches share this check: the start must
                                        // lie inside written output, with room for t + 2 bytes.
                                        if (matchPos >= 0 && matchPos < dst) {
                                            if (outCapacity - dst < t + 3 - 1) {
                                                state = 9;
                                                continue;
                                            }
                                            // With t of at least 6 and a distance of at least 4,
                                            // four-byte blocks never read bytes this copy has yet
                                            // to write. The block copy moves t + 2 bytes and sets
                                            // copied, so the bytewise copy below is skipped.
                                            if (t >= 6 && dst - matchPos >= 4) {
                                                decos[dst] = decos[matchPos];
                                                decos[dst + 1] = decos[matchPos + 1];
                                                decos[dst + 2] = decos[matchPos + 2];
                                                decos[dst + 3] = decos[matchPos + 3];
                                                dst += 4;
                                                matchPos += 4;
                                                t -= 2;
                                                do {
                                                    decos[dst] = decos[matchPos];
                                                    decos[dst + 1] = decos[matchPos + 1];
                                                    decos[dst + 2] = decos[matchPos + 2];
                                                    decos[dst + 3] = decos[matchPos + 3];
                                                    dst += 4;
                                                    matchPos += 4;
                                                    t -= 4;
                                                } while (t >= 4);
                                                if (t > 0) {
                                                    do {
                                                        int to = dst;
                                                        int from = matchPos;
                                                        dst = to + 1;
                                                        matchPos = from + 1;
                                                        decos[to] = decos[from];
                                                    } while (--t > 0);
                                                }
                                                copied = 1;
                                            }
                                            break;
                                        }
                                        state = 10;
                                        continue;
                                    case 4:
                                        break;
                                    case 5:
                                        break matchDone;
                                    case 6:
                                        break copyLiterals;
                                    default:
                                        break decode;
                                }
                                // The bytewise copy writes t + 2 bytes one at a time, so an
                                // overlapping match such as distance 1 repeats the last byte.
                                if (copied == 0) {
                                    int nextDst = dst + 1;
                                    int nextMatch = matchPos + 1;
                                    decos[dst] = decos[matchPos];
                                    dst = nextDst + 1;
                                    matchPos = nextMatch + 1;
                                    decos[nextDst] = decos[nextMatch];
                                    do {
                                        int to = dst;
                                        int from = matchPos;
                                        dst = to + 1;
                                        matchPos = from + 1;
                                        decos[to] = decos[from];
                                    } while (--t > 0);
                                }
                            }
                            // The low two bits of the byte two places before src give 0 to 3
                            // literals following the match; 0 returns to state 1. That byte is the
                            // instruction itself for short matches, or the low distance byte for
                            // medium and far ones.
                            if (src < 2) {
                                state = 8;
                                continue;
                            }
                            t = bt[src - 2] & 3;
                            if (t == 0) {
                                state = 1;
                                continue;
                            }
                        }
                        // Copies the trailing literals, then takes the next byte as an instruction
                        // for state 3, or sets state 1 when the input is used up so the loop ends.
                        // The input check makes sure that byte exists.
                        int outPos = dst;
                        if (outCapacity - outPos < t) {
                            dst = outPos;
                            state = 9;
                            continue;
                        }
                        if (inLength - src < t + 1) {
                            dst = outPos;
                            state = 8;
                            continue;
                        }
                        dst = outPos + 1;
                        int inPos = src + 1;
                        decos[outPos] = bt[src];
                        if (t > 1) {
                            int outPos2 = dst + 1;
                            int inPos2 = inPos + 1;
                            decos[dst] = bt[inPos];
                            if (t > 2) {
                                dst = outPos2 + 1;
                                inPos = inPos2 + 1;
                                decos[outPos2] = bt[inPos2];
                            } else {
                                inPos = inPos2;
                                dst = outPos2;
                            }
                        }
                        src = inPos + 1;
                        t = bt[inPos] & 0xff;
                        if (src < inLength) {
                            state = 3;
                            continue;
                        }
                        state = 1;
                        continue;
                    }
                    // Post-literal instruction read: 16 and up goes to state 3, and below 16 is a
                    // three-byte match at distance 2049 + (t >> 2) + (b << 2). For example, t = 4
                    // and b = 1 give 2049 + 1 + 4 = 2054.
                    int next = src + 1;
                    t = bt[src] & 0xff;
                    if (t >= 16) {
                        state = 3;
                        src = next;
                        continue;
                    }
                    if (inLength - next < 1) {
                        state = 8;
                        src = next;
                        continue;
                    }
                    src = next + 1;
                    matchPos = dst - 2049 - (t >> 2) - ((bt[next] & 0xff) << 2);
                    if (matchPos >= 0 && matchPos < dst) {
                        if (outCapacity - dst < 3) {
                            state = 9;
                            continue;
                        }
                        int outPos = dst + 1;
                        int matchNext = matchPos + 1;
                        decos[dst] = decos[matchPos];
                        int outPos2 = outPos + 1;
                        matchPos = matchNext + 1;
                        decos[outPos] = decos[matchNext];
                        dst = outPos2 + 1;
                        decos[outPos2] = decos[matchPos];
                        state = 5;
                        continue;
                    }
                    state = 10;
                }
                // dst now counts the decompressed bytes, and only that prefix of decos is turned
                // into text.
                lengthHolder.value = dst + 0;
                // The dst decoded bytes are read as GBK into a Java string, wrapped in html tags, and
                // loaded into the page.
                String s = (new StringBuilder("<html>")).append(new String(decos, 0, dst, "GBK")).append("</html>").toString();
                activity.webView.loadData(s, "text/html; charset=UTF-8", null);
                // okButton is enabled only on this path; an exception or another function id
                // leaves it as it was.
                activity.okButton.setEnabled(true);
                return;
            } catch (UnsupportedEncodingException unsupportedencodingexception) {
                // If GBK is unavailable, the trace is printed, nothing is loaded, and run simply
                // returns.
                unsupportedencodingexception.printStackTrace();
            }
        } else if (code == 1008) {
            // Function id 1008 carries the confirm reply.
            com.wellebex.sdk.core.packet.trade.futures.strait.StraitConfirmPacket confirmPacket =
                    new com.wellebex.sdk.core.packet.trade.futures.strait.StraitConfirmPacket(data);
            // The confirm counts as success when the error info is empty, the error number is "0",
            // or the error info is the text "null". Otherwise the failure text is followed by the
            // error number, so an error number of 5 appends 5.
            if (StringUtils.isEmpty(confirmPacket.getErrorInfo()) || "0".equals(confirmPacket.getErrorNo())
                    || confirmPacket.getErrorInfo().equals("null"))
                StringUtils.showMessage(activity, "确认成功");
            else
                StringUtils.showMessage(activity, (new StringBuilder()).append("确认失败。").append(confirmPacket.getErrorNo())
                        .toString());
        }
    }
}
