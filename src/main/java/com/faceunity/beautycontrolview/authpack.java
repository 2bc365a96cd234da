/*
 * Rebuilds a fixed 1172-byte array at run time by searching for each byte in turn until a partial
 * SHA-1 check over the array matches a stored constant. sha1_32 turns a SHA-1 digest into a signed
 * int built from its first four bytes, and A calls it after every trial write. Every probe hashes
 * the whole array, so the target for position k covers the bytes already settled plus zeros in
 * every later slot. That forces the positions to be filled strictly from 0 up to 1171. No state is
 * kept between calls, and each call to A returns a newly allocated array.
 */
package com.faceunity.beautycontrolview;

import java.security.MessageDigest;

/**
 * Holds only static methods and no fields, so callers need no instance, and two calls to A never
 * share a buffer.
 */
public class authpack {

    /**
     * Hashes the entire input and packs digest bytes 0 to 3, in big-endian order, into one int.
     * Any exception from the algorithm lookup or from hashing is caught and turned into 0. A
     * treats that 0 like any other value that fails to match.
     */
    public static int sha1_32(byte data[]) {
        try {
            MessageDigest md;
            // getInstance runs on every call, so each invocation uses its own digest object. If
            // the platform has no provider for this algorithm name, the exception is caught below
            // and the method returns 0.
            md = MessageDigest.getInstance("SHA1");
            // digest(data) hashes the whole array in one call. SHA-1 output is always 20 bytes, so
            // indexes 0 to 3 below are always in range. Padding plus the 8-byte length makes a
            // 1172-byte input 1181 bytes, so each call runs 19 64-byte compression blocks.
            byte[] mdbytes = md.digest(data);
            // Each term lands in its own 8-bit lane, so adding with += never carries into a
            // neighbouring lane and gives the same result as bitwise OR.
            int out = 0;
            // Masking with 0xff turns the signed byte into 0..255 before the shift. Without it, a
            // byte of -1 would sign-extend to 0xFFFFFFFF and overwrite the other lanes. Shifting
            // the first byte by 24 can set bit 31. For example, digest bytes 0x80, 0x00, 0x00,
            // 0x01 give 0x80000001, which is -2147483647, so many targets in A are negative.
            out += ((0xff & mdbytes[0]) << (3 * 8));
            out += ((0xff & mdbytes[1]) << (2 * 8));
            out += ((0xff & mdbytes[2]) << (1 * 8));
            // The fourth digest byte is the lowest lane, with a shift of 0. The remaining 16
            // digest bytes never reach the result, so only 32 of the 160 bits are compared.
            out += ((0xff & mdbytes[3]) << (0 * 8));
            return out;
        }
        catch (Exception e) {
            // Returning 0 instead of rethrowing means the caller cannot tell a failed hash from a
            // real one. If hashing always fails, a probe in A can match only where its target is
            // 0. Every other loop runs to its end and leaves its last candidate in that slot.
            return 0;
        }
    }

	// Rebuilds the buffer one byte at a time: each byte takes the first candidate
	// for which the first 32 bits of the SHA-1 over the whole buffer match the expected value.
	public static byte[] A(){
		// Java fills a new byte array with zeros, and those zeros are part of every hash. The
		// target at position k was computed with bytes 0..k set and zeros from k+1 to the end.
		// Reusing an array with leftover data, or filling slots out of order, would make later
		// targets unreachable.
		byte buf[] = new byte[1172];
		// Every loop below follows one pattern: write a candidate, hash all 1172 bytes, and stop
		// at the first match. The int bound is cast to byte, and every range lies inside
		// -128..127, so the cast never wraps. If nothing matches, the slot keeps the last
		// candidate, here -99, and the method goes on without error. This first loop has only two
		// candidates, -100 and -99.
		for(int i0=-100;i0<-98;i0++) {
			buf[0]=(byte)i0;
			// break leaves only this loop, and the next position starts straight away. The test is
			// an exact int comparison against the 32-bit value from sha1_32.
			if(sha1_32(buf)==-970840552) break;
		}
		// Position 1 has 27 candidates, from -74 to -48. Its target assumes position 0 already
		// holds its matched value. If position 0 had fallen through to -99 without a match, this
		// target could not be reached, and the slot would end at -48.
		for(int i1=-74;i1<-47;i1++) {
			buf[1]=(byte)i1;
			if(sha1_32(buf)==541576716) break;
		}
		// Position 2 has 8 candidates, from 51 to 58, so this step costs at most 8 full-array
		// hashes. Even though the change is at index 2, each probe rehashes all 19 blocks from
		// scratch.
		for(int i2=51;i2<59;i2++) {
			buf[2]=(byte)i2;
			if(sha1_32(buf)==1223243957) break;
		}
		// Position 3 tries 15 values, from -41 to -27. If none matches, -27 stays in the slot,
		// because the loop variable's last assignment is kept.
		for(int i3=-41;i3<-26;i3++) {
			buf[3]=(byte)i3;
			if(sha1_32(buf)==1216980696) break;
		}
		for(int i4=-56;i4<-34;i4++) {
			buf[4]=(byte)i4;
			if(sha1_32(buf)==343863734) break;
		}
		for(int i5=-72;i5<-64;i5++) {
			buf[5]=(byte)i5;
			if(sha1_32(buf)==1772165741) break;
		}
		// Position 6 has 23 candidates, from -118 to -96. Only the first four bytes of the array
		// have been settled before this loop runs, so 1165 trailing zeros are part of every probe
		// here.
		for(int i6=-118;i6<-95;i6++) {
			buf[6]=(byte)i6;
			if(sha1_32(buf)==-1815331199) break;
		}
		for(int i7=91;i7<103;i7++) {
			buf[7]=(byte)i7;
			if(sha1_32(buf)==6793181) break;
		}
		for(int i8=98;i8<113;i8++) {
			buf[8]=(byte)i8;
			if(sha1_32(buf)==1455076240) break;
		}
		// Position 9 has 26 candidates, from -103 to -78. This is among the wider early ranges, so
		// it takes up to 26 SHA-1 passes before moving on.
		for(int i9=-103;i9<-77;i9++) {
			buf[9]=(byte)i9;
			if(sha1_32(buf)==2130193186) break;
		}
		for(int i10=-100;i10<-84;i10++) {
			buf[10]=(byte)i10;
			if(sha1_32(buf)==269510522) break;
		}
		for(int i11=-66;i11<-59;i11++) {
			buf[11]=(byte)i11;
			if(sha1_32(buf)==-772966873) break;
		}
		for(int i12=41;i12<56;i12++) {
			buf[12]=(byte)i12;
			if(sha1_32(buf)==-564764830) break;
		}
		for(int i13=37;i13<45;i13++) {
			buf[13]=(byte)i13;
			if(sha1_32(buf)==2110858759) break;
		}
		for(int i14=-57;i14<-38;i14++) {
			buf[14]=(byte)i14;
			if(sha1_32(buf)==534928217) break;
		}
		// Position 15 has 19 candidates, from 8 to 26. A match ends the loop early; otherwise the
		// slot is left at 26.
		for(int i15=8;i15<27;i15++) {
			buf[15]=(byte)i15;
			if(sha1_32(buf)==-187585042) break;
		}
		for(int i16=-40;i16<-21;i16++) {
			buf[16]=(byte)i16;
			if(sha1_32(buf)==1998054827) break;
		}
		for(int i17=16;i17<40;i17++) {
			buf[17]=(byte)i17;
			if(sha1_32(buf)==-1821111283) break;
		}
		// The upper bound of 128 makes 127, the largest byte value, the last candidate. The loop
		// variable is an int, so it can reach 128 and stop. A byte counter would wrap from 127 to
		// -128 and never satisfy the exit test.
		for(int i18=111;i18<128;i18++) {
			buf[18]=(byte)i18;
			if(sha1_32(buf)==-1325477395) break;
		}
		for(int i19=-88;i19<-70;i19++) {
			buf[19]=(byte)i19;
			if(sha1_32(buf)==-2102789394) break;
		}
		for(int i20=52;i20<68;i20++) {
			buf[20]=(byte)i20;
			if(sha1_32(buf)==264564332) break;
		}
		for(int i21=38;i21<60;i21++) {
			buf[21]=(byte)i21;
			if(sha1_32(buf)==-8917932) break;
		}
		for(int i22=63;i22<77;i22++) {
			buf[22]=(byte)i22;
			if(sha1_32(buf)==262301696) break;
		}
		for(int i23=-34;i23<-14;i23++) {
			buf[23]=(byte)i23;
			if(sha1_32(buf)==1631108979) break;
		}
		// Position 24 has 18 candidates, from 1 to 18. The range excludes 0, so this slot always
		// ends up changed from its initial zero, whether or not a match occurs.
		for(int i24=1;i24<19;i24++) {
			buf[24]=(byte)i24;
			if(sha1_32(buf)==-1561347349) break;
		}
		for(int i25=-106;i25<-81;i25++) {
			buf[25]=(byte)i25;
			if(sha1_32(buf)==1443526299) break;
		}
		for(int i26=-108;i26<-87;i26++) {
			buf[26]=(byte)i26;
			if(sha1_32(buf)==265215369) break;
		}
		for(int i27=18;i27<40;i27++) {
			buf[27]=(byte)i27;
			if(sha1_32(buf)==-1456622604) break;
		}
		for(int i28=-116;i28<-102;i28++) {
			buf[28]=(byte)i28;
			if(sha1_32(buf)==-666423204) break;
		}
		for(int i29=59;i29<75;i29++) {
			buf[29]=(byte)i29;
			if(sha1_32(buf)==951850582) break;
		}
		for(int i30=14;i30<29;i30++) {
			buf[30]=(byte)i30;
			if(sha1_32(buf)==1287998177) break;
		}
		for(int i31=-84;i31<-65;i31++) {
			buf[31]=(byte)i31;
			if(sha1_32(buf)==-2084622787) break;
		}
		// Position 32 has 27 candidates, from 37 to 63. It is the first position in the second
		// 32-byte half of the first 64-byte SHA-1 block. Probes still process all 19 blocks.
		for(int i32=37;i32<64;i32++) {
			buf[32]=(byte)i32;
			if(sha1_32(buf)==-779486356) break;
		}
		// Position 33 has only 5 candidates, from 6 to 10. Narrow ranges like this keep the total
		// number of hashes for the whole method down.
		for(int i33=6;i33<11;i33++) {
			buf[33]=(byte)i33;
			if(sha1_32(buf)==752455530) break;
		}
		for(int i34=57;i34<69;i34++) {
			buf[34]=(byte)i34;
			if(sha1_32(buf)==771552449) break;
		}
		for(int i35=65;i35<76;i35++) {
			buf[35]=(byte)i35;
			if(sha1_32(buf)==-183028976) break;
		}
		for(int i36=57;i36<79;i36++) {
			buf[36]=(byte)i36;
			if(sha1_32(buf)==-110189593) break;
		}
		for(int i37=-81;i37<-62;i37++) {
			buf[37]=(byte)i37;
			if(sha1_32(buf)==-793091645) break;
		}
		for(int i38=-15;i38<-4;i38++) {
			buf[38]=(byte)i38;
			if(sha1_32(buf)==1124002721) break;
		}
		for(int i39=21;i39<34;i39++) {
			buf[39]=(byte)i39;
			if(sha1_32(buf)==934994723) break;
		}
		for(int i40=82;i40<101;i40++) {
			buf[40]=(byte)i40;
			if(sha1_32(buf)==-115082574) break;
		}
		// Position 41 has 5 candidates, from 36 to 40. With at most five probes, this step is
		// among the cheapest.
		for(int i41=36;i41<41;i41++) {
			buf[41]=(byte)i41;
			if(sha1_32(buf)==1645959412) break;
		}
		for(int i42=-99;i42<-90;i42++) {
			buf[42]=(byte)i42;
			if(sha1_32(buf)==348845926) break;
		}
		for(int i43=-61;i43<-43;i43++) {
			buf[43]=(byte)i43;
			if(sha1_32(buf)==-269582579) break;
		}
		for(int i44=48;i44<55;i44++) {
			buf[44]=(byte)i44;
			if(sha1_32(buf)==-231235468) break;
		}
		for(int i45=29;i45<48;i45++) {
			buf[45]=(byte)i45;
			if(sha1_32(buf)==-12160324) break;
		}
		for(int i46=-123;i46<-109;i46++) {
			buf[46]=(byte)i46;
			if(sha1_32(buf)==14341025) break;
		}
		for(int i47=-47;i47<-27;i47++) {
			buf[47]=(byte)i47;
			if(sha1_32(buf)==1677441594) break;
		}
		// Position 48 has 4 candidates, from -110 to -107. If none matches, -107 is left in place.
		for(int i48=-110;i48<-106;i48++) {
			buf[48]=(byte)i48;
			if(sha1_32(buf)==1687685034) break;
		}
		for(int i49=61;i49<85;i49++) {
			buf[49]=(byte)i49;
			if(sha1_32(buf)==635772529) break;
		}
		for(int i50=-28;i50<-16;i50++) {
			buf[50]=(byte)i50;
			if(sha1_32(buf)==1595189675) break;
		}
		// Position 51 has 8 candidates, from -6 to 1. This range crosses zero, so 0, the slot's
		// initial value, is one of the candidates.
		for(int i51=-6;i51<2;i51++) {
			buf[51]=(byte)i51;
			if(sha1_32(buf)==-104734580) break;
		}
		for(int i52=-94;i52<-82;i52++) {
			buf[52]=(byte)i52;
			if(sha1_32(buf)==-1498581307) break;
		}
		for(int i53=-79;i53<-64;i53++) {
			buf[53]=(byte)i53;
			if(sha1_32(buf)==-345457050) break;
		}
		for(int i54=-60;i54<-40;i54++) {
			buf[54]=(byte)i54;
			if(sha1_32(buf)==1085984779) break;
		}
		for(int i55=38;i55<59;i55++) {
			buf[55]=(byte)i55;
			if(sha1_32(buf)==1384943133) break;
		}
		for(int i56=-69;i56<-53;i56++) {
			buf[56]=(byte)i56;
			if(sha1_32(buf)==1913630341) break;
		}
		// Position 57's range starts at -128, the smallest byte value. It has 11 candidates, up to
		// -118, and casting each int to byte keeps its value unchanged.
		for(int i57=-128;i57<-117;i57++) {
			buf[57]=(byte)i57;
			if(sha1_32(buf)==593519796) break;
		}
		for(int i58=-128;i58<-119;i58++) {
			buf[58]=(byte)i58;
			if(sha1_32(buf)==353584101) break;
		}
		for(int i59=-12;i59<10;i59++) {
			buf[59]=(byte)i59;
			if(sha1_32(buf)==-2144230653) break;
		}
		for(int i60=111;i60<128;i60++) {
			buf[60]=(byte)i60;
			if(sha1_32(buf)==-874977113) break;
		}
		for(int i61=19;i61<27;i61++) {
			buf[61]=(byte)i61;
			if(sha1_32(buf)==-1415637195) break;
		}
		for(int i62=63;i62<79;i62++) {
			buf[62]=(byte)i62;
			if(sha1_32(buf)==1475714975) break;
		}
		for(int i63=62;i63<75;i63++) {
			buf[63]=(byte)i63;
			if(sha1_32(buf)==-967089840) break;
		}
		// Position 64 has 13 candidates, from 25 to 37. It is the first byte of the second 64-byte
		// SHA-1 block. After this slot, 1107 trailing zeros remain.
		for(int i64=25;i64<38;i64++) {
			buf[64]=(byte)i64;
			if(sha1_32(buf)==1832580381) break;
		}
		// This target is the same as position 64's. A match therefore needs the array to hash
		// exactly as it did there, when this slot still held its initial zero, and 0 lies within
		// -7..5. Any of the negative candidates tried first could match only through a 32-bit
		// coincidence.
		for(int i65=-7;i65<6;i65++) {
			buf[65]=(byte)i65;
			if(sha1_32(buf)==1832580381) break;
		}
		for(int i66=-4;i66<16;i66++) {
			buf[66]=(byte)i66;
			if(sha1_32(buf)==1714252376) break;
		}
		for(int i67=-86;i67<-71;i67++) {
			buf[67]=(byte)i67;
			if(sha1_32(buf)==-1265979864) break;
		}
		for(int i68=64;i68<72;i68++) {
			buf[68]=(byte)i68;
			if(sha1_32(buf)==943945511) break;
		}
		for(int i69=78;i69<88;i69++) {
			buf[69]=(byte)i69;
			if(sha1_32(buf)==-638783841) break;
		}
		for(int i70=-56;i70<-45;i70++) {
			buf[70]=(byte)i70;
			if(sha1_32(buf)==5740166) break;
		}
		for(int i71=-83;i71<-76;i71++) {
			buf[71]=(byte)i71;
			if(sha1_32(buf)==812054788) break;
		}
		for(int i72=-116;i72<-102;i72++) {
			buf[72]=(byte)i72;
			if(sha1_32(buf)==1477686948) break;
		}
		for(int i73=-60;i73<-47;i73++) {
			buf[73]=(byte)i73;
			if(sha1_32(buf)==1023717842) break;
		}
		for(int i74=33;i74<48;i74++) {
			buf[74]=(byte)i74;
			if(sha1_32(buf)==-1608249768) break;
		}
		// Position 75 has 21 candidates, from -6 to 14. This range also includes 0, so the loop
		// can leave the slot at its initial value.
		for(int i75=-6;i75<15;i75++) {
			buf[75]=(byte)i75;
			if(sha1_32(buf)==-707584748) break;
		}
		for(int i76=77;i76<96;i76++) {
			buf[76]=(byte)i76;
			if(sha1_32(buf)==2064216459) break;
		}
		for(int i77=5;i77<18;i77++) {
			buf[77]=(byte)i77;
			if(sha1_32(buf)==-507233913) break;
		}
		for(int i78=12;i78<38;i78++) {
			buf[78]=(byte)i78;
			if(sha1_32(buf)==-1615566561) break;
		}
		for(int i79=-109;i79<-98;i79++) {
			buf[79]=(byte)i79;
			if(sha1_32(buf)==1748400242) break;
		}
		for(int i80=-114;i80<-94;i80++) {
			buf[80]=(byte)i80;
			if(sha1_32(buf)==-1700946313) break;
		}
		for(int i81=26;i81<42;i81++) {
			buf[81]=(byte)i81;
			if(sha1_32(buf)==2130096835) break;
		}
		for(int i82=-108;i82<-97;i82++) {
			buf[82]=(byte)i82;
			if(sha1_32(buf)==-1946086305) break;
		}
		for(int i83=-78;i83<-68;i83++) {
			buf[83]=(byte)i83;
			if(sha1_32(buf)==154167662) break;
		}
		for(int i84=66;i84<78;i84++) {
			buf[84]=(byte)i84;
			if(sha1_32(buf)==-688754394) break;
		}
		for(int i85=29;i85<50;i85++) {
			buf[85]=(byte)i85;
			if(sha1_32(buf)==1963754746) break;
		}
		for(int i86=46;i86<58;i86++) {
			buf[86]=(byte)i86;
			if(sha1_32(buf)==1002868256) break;
		}
		for(int i87=-70;i87<-55;i87++) {
			buf[87]=(byte)i87;
			if(sha1_32(buf)==366136822) break;
		}
		for(int i88=-117;i88<-99;i88++) {
			buf[88]=(byte)i88;
			if(sha1_32(buf)==-1227516002) break;
		}
		for(int i89=110;i89<128;i89++) {
			buf[89]=(byte)i89;
			if(sha1_32(buf)==374561819) break;
		}
		// Position 90 has 4 candidates, from -12 to -9. If none matches, -9 stays in the slot.
		for(int i90=-12;i90<-8;i90++) {
			buf[90]=(byte)i90;
			if(sha1_32(buf)==-108884364) break;
		}
		for(int i91=-7;i91<1;i91++) {
			buf[91]=(byte)i91;
			if(sha1_32(buf)==772649260) break;
		}
		for(int i92=113;i92<126;i92++) {
			buf[92]=(byte)i92;
			if(sha1_32(buf)==535349991) break;
		}
		for(int i93=-116;i93<-101;i93++) {
			buf[93]=(byte)i93;
			if(sha1_32(buf)==-1428429994) break;
		}
		for(int i94=-98;i94<-91;i94++) {
			buf[94]=(byte)i94;
			if(sha1_32(buf)==2070218127) break;
		}
		for(int i95=-36;i95<-21;i95++) {
			buf[95]=(byte)i95;
			if(sha1_32(buf)==160008120) break;
		}
		for(int i96=85;i96<105;i96++) {
			buf[96]=(byte)i96;
			if(sha1_32(buf)==-300662792) break;
		}
		for(int i97=-20;i97<-2;i97++) {
			buf[97]=(byte)i97;
			if(sha1_32(buf)==-1240069781) break;
		}
		for(int i98=95;i98<118;i98++) {
			buf[98]=(byte)i98;
			if(sha1_32(buf)==-151836221) break;
		}
		for(int i99=23;i99<41;i99++) {
			buf[99]=(byte)i99;
			if(sha1_32(buf)==1521144183) break;
		}
		for(int i100=49;i100<66;i100++) {
			buf[100]=(byte)i100;
			if(sha1_32(buf)==-102265341) break;
		}
		for(int i101=-53;i101<-31;i101++) {
			buf[101]=(byte)i101;
			if(sha1_32(buf)==-916149974) break;
		}
		for(int i102=-22;i102<-11;i102++) {
			buf[102]=(byte)i102;
			if(sha1_32(buf)==-2014297165) break;
		}
		for(int i103=48;i103<56;i103++) {
			buf[103]=(byte)i103;
			if(sha1_32(buf)==-2128705757) break;
		}
		for(int i104=-57;i104<-33;i104++) {
			buf[104]=(byte)i104;
			if(sha1_32(buf)==-254190550) break;
		}
		for(int i105=-75;i105<-60;i105++) {
			buf[105]=(byte)i105;
			if(sha1_32(buf)==1202880773) break;
		}
		for(int i106=-75;i106<-55;i106++) {
			buf[106]=(byte)i106;
			if(sha1_32(buf)==1051200989) break;
		}
		for(int i107=13;i107<32;i107++) {
			buf[107]=(byte)i107;
			if(sha1_32(buf)==-1315568948) break;
		}
		for(int i108=9;i108<28;i108++) {
			buf[108]=(byte)i108;
			if(sha1_32(buf)==-1424643427) break;
		}
		for(int i109=22;i109<39;i109++) {
			buf[109]=(byte)i109;
			if(sha1_32(buf)==-871983514) break;
		}
		for(int i110=-91;i110<-79;i110++) {
			buf[110]=(byte)i110;
			if(sha1_32(buf)==922484143) break;
		}
		for(int i111=-113;i111<-103;i111++) {
			buf[111]=(byte)i111;
			if(sha1_32(buf)==-1585206457) break;
		}
		for(int i112=-60;i112<-51;i112++) {
			buf[112]=(byte)i112;
			if(sha1_32(buf)==1132147636) break;
		}
		for(int i113=-8;i113<13;i113++) {
			buf[113]=(byte)i113;
			if(sha1_32(buf)==-1083698897) break;
		}
		for(int i114=45;i114<68;i114++) {
			buf[114]=(byte)i114;
			if(sha1_32(buf)==1988512129) break;
		}
		for(int i115=75;i115<90;i115++) {
			buf[115]=(byte)i115;
			if(sha1_32(buf)==-1376200681) break;
		}
		for(int i116=84;i116<110;i116++) {
			buf[116]=(byte)i116;
			if(sha1_32(buf)==-1771963827) break;
		}
		for(int i117=37;i117<64;i117++) {
			buf[117]=(byte)i117;
			if(sha1_32(buf)==863833695) break;
		}
		for(int i118=-128;i118<-117;i118++) {
			buf[118]=(byte)i118;
			if(sha1_32(buf)==-448961518) break;
		}
		for(int i119=7;i119<21;i119++) {
			buf[119]=(byte)i119;
			if(sha1_32(buf)==-421823601) break;
		}
		for(int i120=118;i120<125;i120++) {
			buf[120]=(byte)i120;
			if(sha1_32(buf)==2091594329) break;
		}
		// Position 121 has 26 candidates, from 24 to 49. The targets at every position after this
		// one depend on what this loop writes.
		for(int i121=24;i121<50;i121++) {
			buf[121]=(byte)i121;
			if(sha1_32(buf)==134397869) break;
		}
		for(int i122=-91;i122<-74;i122++) {
			buf[122]=(byte)i122;
			if(sha1_32(buf)==319556630) break;
		}
		for(int i123=-16;i123<1;i123++) {
			buf[123]=(byte)i123;
			if(sha1_32(buf)==-933788220) break;
		}
		for(int i124=-56;i124<-38;i124++) {
			buf[124]=(byte)i124;
			if(sha1_32(buf)==-770089656) break;
		}
		for(int i125=-71;i125<-57;i125++) {
			buf[125]=(byte)i125;
			if(sha1_32(buf)==-1467132023) break;
		}
		for(int i126=11;i126<37;i126++) {
			buf[126]=(byte)i126;
			if(sha1_32(buf)==1840429398) break;
		}
		for(int i127=69;i127<84;i127++) {
			buf[127]=(byte)i127;
			if(sha1_32(buf)==711486803) break;
		}
		for(int i128=-120;i128<-93;i128++) {
			buf[128]=(byte)i128;
			if(sha1_32(buf)==815431970) break;
		}
		for(int i129=90;i129<100;i129++) {
			buf[129]=(byte)i129;
			if(sha1_32(buf)==-2134849822) break;
		}
		for(int i130=-84;i130<-74;i130++) {
			buf[130]=(byte)i130;
			if(sha1_32(buf)==2062985882) break;
		}
		for(int i131=13;i131<35;i131++) {
			buf[131]=(byte)i131;
			if(sha1_32(buf)==-950932342) break;
		}
		for(int i132=80;i132<109;i132++) {
			buf[132]=(byte)i132;
			if(sha1_32(buf)==-1011141166) break;
		}
		for(int i133=-18;i133<-5;i133++) {
			buf[133]=(byte)i133;
			if(sha1_32(buf)==312270052) break;
		}
		for(int i134=103;i134<109;i134++) {
			buf[134]=(byte)i134;
			if(sha1_32(buf)==762453596) break;
		}
		// Position 135 has only 3 candidates: 45, 46 and 47. At most three hashes are done here.
		for(int i135=45;i135<48;i135++) {
			buf[135]=(byte)i135;
			if(sha1_32(buf)==-1800448926) break;
		}
		for(int i136=-23;i136<-5;i136++) {
			buf[136]=(byte)i136;
			if(sha1_32(buf)==-458993590) break;
		}
		for(int i137=15;i137<39;i137++) {
			buf[137]=(byte)i137;
			if(sha1_32(buf)==-886401203) break;
		}
		for(int i138=41;i138<71;i138++) {
			buf[138]=(byte)i138;
			if(sha1_32(buf)==872624747) break;
		}
		for(int i139=-54;i139<-39;i139++) {
			buf[139]=(byte)i139;
			if(sha1_32(buf)==217006009) break;
		}
		for(int i140=54;i140<68;i140++) {
			buf[140]=(byte)i140;
			if(sha1_32(buf)==-1506462545) break;
		}
		for(int i141=71;i141<91;i141++) {
			buf[141]=(byte)i141;
			if(sha1_32(buf)==-699808457) break;
		}
		for(int i142=-118;i142<-107;i142++) {
			buf[142]=(byte)i142;
			if(sha1_32(buf)==1216990902) break;
		}
		for(int i143=-48;i143<-27;i143++) {
			buf[143]=(byte)i143;
			if(sha1_32(buf)==40642823) break;
		}
		for(int i144=-106;i144<-88;i144++) {
			buf[144]=(byte)i144;
			if(sha1_32(buf)==-1660045242) break;
		}
		for(int i145=54;i145<67;i145++) {
			buf[145]=(byte)i145;
			if(sha1_32(buf)==-105763193) break;
		}
		for(int i146=-90;i146<-84;i146++) {
			buf[146]=(byte)i146;
			if(sha1_32(buf)==-705375420) break;
		}
		for(int i147=56;i147<77;i147++) {
			buf[147]=(byte)i147;
			if(sha1_32(buf)==-247967070) break;
		}
		for(int i148=76;i148<94;i148++) {
			buf[148]=(byte)i148;
			if(sha1_32(buf)==-1958605360) break;
		}
		for(int i149=-38;i149<-18;i149++) {
			buf[149]=(byte)i149;
			if(sha1_32(buf)==-355317617) break;
		}
		for(int i150=60;i150<86;i150++) {
			buf[150]=(byte)i150;
			if(sha1_32(buf)==-287300910) break;
		}
		for(int i151=-38;i151<-24;i151++) {
			buf[151]=(byte)i151;
			if(sha1_32(buf)==-333172947) break;
		}
		for(int i152=69;i152<87;i152++) {
			buf[152]=(byte)i152;
			if(sha1_32(buf)==-791945694) break;
		}
		// Position 153 has two candidates, -82 and -81. If the first does not match, the second is
		// written and stays whether or not it matches.
		for(int i153=-82;i153<-80;i153++) {
			buf[153]=(byte)i153;
			if(sha1_32(buf)==-1453632228) break;
		}
		for(int i154=-18;i154<1;i154++) {
			buf[154]=(byte)i154;
			if(sha1_32(buf)==-1880934708) break;
		}
		for(int i155=-46;i155<-38;i155++) {
			buf[155]=(byte)i155;
			if(sha1_32(buf)==-1633176997) break;
		}
		for(int i156=-128;i156<-120;i156++) {
			buf[156]=(byte)i156;
			if(sha1_32(buf)==122767919) break;
		}
		for(int i157=2;i157<25;i157++) {
			buf[157]=(byte)i157;
			if(sha1_32(buf)==1119269620) break;
		}
		for(int i158=-128;i158<-118;i158++) {
			buf[158]=(byte)i158;
			if(sha1_32(buf)==-454768883) break;
		}
		for(int i159=-33;i159<-26;i159++) {
			buf[159]=(byte)i159;
			if(sha1_32(buf)==1901050083) break;
		}
		for(int i160=35;i160<52;i160++) {
			buf[160]=(byte)i160;
			if(sha1_32(buf)==-1546220027) break;
		}
		for(int i161=97;i161<124;i161++) {
			buf[161]=(byte)i161;
			if(sha1_32(buf)==-1920477549) break;
		}
		for(int i162=-26;i162<-13;i162++) {
			buf[162]=(byte)i162;
			if(sha1_32(buf)==1567743781) break;
		}
		for(int i163=-111;i163<-82;i163++) {
			buf[163]=(byte)i163;
			if(sha1_32(buf)==-1609010262) break;
		}
		for(int i164=6;i164<24;i164++) {
			buf[164]=(byte)i164;
			if(sha1_32(buf)==1294529341) break;
		}
		for(int i165=-43;i165<-34;i165++) {
			buf[165]=(byte)i165;
			if(sha1_32(buf)==-210139184) break;
		}
		for(int i166=114;i166<127;i166++) {
			buf[166]=(byte)i166;
			if(sha1_32(buf)==1903229668) break;
		}
		for(int i167=-88;i167<-81;i167++) {
			buf[167]=(byte)i167;
			if(sha1_32(buf)==1079603291) break;
		}
		for(int i168=116;i168<127;i168++) {
			buf[168]=(byte)i168;
			if(sha1_32(buf)==336415405) break;
		}
		for(int i169=-128;i169<-112;i169++) {
			buf[169]=(byte)i169;
			if(sha1_32(buf)==-308613636) break;
		}
		for(int i170=52;i170<80;i170++) {
			buf[170]=(byte)i170;
			if(sha1_32(buf)==293402086) break;
		}
		for(int i171=27;i171<47;i171++) {
			buf[171]=(byte)i171;
			if(sha1_32(buf)==1795088861) break;
		}
		for(int i172=90;i172<109;i172++) {
			buf[172]=(byte)i172;
			if(sha1_32(buf)==2083738632) break;
		}
		for(int i173=92;i173<115;i173++) {
			buf[173]=(byte)i173;
			if(sha1_32(buf)==1282722341) break;
		}
		for(int i174=-123;i174<-103;i174++) {
			buf[174]=(byte)i174;
			if(sha1_32(buf)==402324995) break;
		}
		for(int i175=65;i175<81;i175++) {
			buf[175]=(byte)i175;
			if(sha1_32(buf)==1511406969) break;
		}
		for(int i176=-28;i176<-17;i176++) {
			buf[176]=(byte)i176;
			if(sha1_32(buf)==1989329283) break;
		}
		for(int i177=55;i177<70;i177++) {
			buf[177]=(byte)i177;
			if(sha1_32(buf)==-1831081195) break;
		}
		for(int i178=-39;i178<-31;i178++) {
			buf[178]=(byte)i178;
			if(sha1_32(buf)==-97519993) break;
		}
		for(int i179=-105;i179<-85;i179++) {
			buf[179]=(byte)i179;
			if(sha1_32(buf)==-369631737) break;
		}
		for(int i180=-63;i180<-49;i180++) {
			buf[180]=(byte)i180;
			if(sha1_32(buf)==655329881) break;
		}
		for(int i181=-23;i181<-14;i181++) {
			buf[181]=(byte)i181;
			if(sha1_32(buf)==-251530873) break;
		}
		// Position 182 has 7 candidates, from 121 to 127. It is another range that ends at the
		// byte maximum, which relies on the int loop counter.
		for(int i182=121;i182<128;i182++) {
			buf[182]=(byte)i182;
			if(sha1_32(buf)==-1991385437) break;
		}
		for(int i183=-49;i183<-19;i183++) {
			buf[183]=(byte)i183;
			if(sha1_32(buf)==-247473624) break;
		}
		for(int i184=120;i184<128;i184++) {
			buf[184]=(byte)i184;
			if(sha1_32(buf)==-959423203) break;
		}
		for(int i185=35;i185<61;i185++) {
			buf[185]=(byte)i185;
			if(sha1_32(buf)==-1066502321) break;
		}
		for(int i186=-18;i186<-13;i186++) {
			buf[186]=(byte)i186;
			if(sha1_32(buf)==-199410366) break;
		}
		// Position 187 has 30 candidates, from -22 to 7. This is one of the widest ranges, so it
		// can cost up to 30 full-array hashes.
		for(int i187=-22;i187<8;i187++) {
			buf[187]=(byte)i187;
			if(sha1_32(buf)==1380501690) break;
		}
		for(int i188=8;i188<32;i188++) {
			buf[188]=(byte)i188;
			if(sha1_32(buf)==-1148686653) break;
		}
		for(int i189=104;i189<116;i189++) {
			buf[189]=(byte)i189;
			if(sha1_32(buf)==-1266393065) break;
		}
		for(int i190=71;i190<97;i190++) {
			buf[190]=(byte)i190;
			if(sha1_32(buf)==-147689194) break;
		}
		for(int i191=-95;i191<-78;i191++) {
			buf[191]=(byte)i191;
			if(sha1_32(buf)==1454560228) break;
		}
		for(int i192=92;i192<102;i192++) {
			buf[192]=(byte)i192;
			if(sha1_32(buf)==1249721275) break;
		}
		for(int i193=32;i193<52;i193++) {
			buf[193]=(byte)i193;
			if(sha1_32(buf)==-1156495376) break;
		}
		for(int i194=104;i194<118;i194++) {
			buf[194]=(byte)i194;
			if(sha1_32(buf)==319183881) break;
		}
		for(int i195=-37;i195<-18;i195++) {
			buf[195]=(byte)i195;
			if(sha1_32(buf)==-364469898) break;
		}
		for(int i196=91;i196<110;i196++) {
			buf[196]=(byte)i196;
			if(sha1_32(buf)==-358901563) break;
		}
		for(int i197=14;i197<31;i197++) {
			buf[197]=(byte)i197;
			if(sha1_32(buf)==1935952857) break;
		}
		for(int i198=56;i198<79;i198++) {
			buf[198]=(byte)i198;
			if(sha1_32(buf)==-596778323) break;
		}
		for(int i199=118;i199<123;i199++) {
			buf[199]=(byte)i199;
			if(sha1_32(buf)==-922096288) break;
		}
		for(int i200=-113;i200<-99;i200++) {
			buf[200]=(byte)i200;
			if(sha1_32(buf)==-1728124560) break;
		}
		for(int i201=67;i201<82;i201++) {
			buf[201]=(byte)i201;
			if(sha1_32(buf)==1754182568) break;
		}
		for(int i202=17;i202<38;i202++) {
			buf[202]=(byte)i202;
			if(sha1_32(buf)==571778919) break;
		}
		for(int i203=31;i203<39;i203++) {
			buf[203]=(byte)i203;
			if(sha1_32(buf)==913589584) break;
		}
		for(int i204=-49;i204<-44;i204++) {
			buf[204]=(byte)i204;
			if(sha1_32(buf)==-733881043) break;
		}
		for(int i205=-103;i205<-92;i205++) {
			buf[205]=(byte)i205;
			if(sha1_32(buf)==-637565000) break;
		}
		for(int i206=32;i206<56;i206++) {
			buf[206]=(byte)i206;
			if(sha1_32(buf)==-635487166) break;
		}
		for(int i207=-60;i207<-54;i207++) {
			buf[207]=(byte)i207;
			if(sha1_32(buf)==-2078850645) break;
		}
		for(int i208=60;i208<72;i208++) {
			buf[208]=(byte)i208;
			if(sha1_32(buf)==987534373) break;
		}
		for(int i209=105;i209<118;i209++) {
			buf[209]=(byte)i209;
			if(sha1_32(buf)==279601157) break;
		}
		for(int i210=96;i210<117;i210++) {
			buf[210]=(byte)i210;
			if(sha1_32(buf)==-234990795) break;
		}
		for(int i211=113;i211<128;i211++) {
			buf[211]=(byte)i211;
			if(sha1_32(buf)==-532886242) break;
		}
		for(int i212=11;i212<30;i212++) {
			buf[212]=(byte)i212;
			if(sha1_32(buf)==-226959963) break;
		}
		for(int i213=98;i213<106;i213++) {
			buf[213]=(byte)i213;
			if(sha1_32(buf)==-464537744) break;
		}
		for(int i214=-87;i214<-63;i214++) {
			buf[214]=(byte)i214;
			if(sha1_32(buf)==233893808) break;
		}
		for(int i215=-103;i215<-86;i215++) {
			buf[215]=(byte)i215;
			if(sha1_32(buf)==-32018609) break;
		}
		for(int i216=-48;i216<-36;i216++) {
			buf[216]=(byte)i216;
			if(sha1_32(buf)==701681870) break;
		}
		for(int i217=-23;i217<-18;i217++) {
			buf[217]=(byte)i217;
			if(sha1_32(buf)==-767832903) break;
		}
		for(int i218=-28;i218<-14;i218++) {
			buf[218]=(byte)i218;
			if(sha1_32(buf)==1407056075) break;
		}
		for(int i219=-62;i219<-43;i219++) {
			buf[219]=(byte)i219;
			if(sha1_32(buf)==-1115071810) break;
		}
		for(int i220=63;i220<77;i220++) {
			buf[220]=(byte)i220;
			if(sha1_32(buf)==1175287050) break;
		}
		// Position 221 has two candidates, -18 and -17. After this step, 950 trailing zeros are
		// still hashed with every probe.
		for(int i221=-18;i221<-16;i221++) {
			buf[221]=(byte)i221;
			if(sha1_32(buf)==-823237284) break;
		}
		for(int i222=94;i222<119;i222++) {
			buf[222]=(byte)i222;
			if(sha1_32(buf)==870918043) break;
		}
		for(int i223=-59;i223<-48;i223++) {
			buf[223]=(byte)i223;
			if(sha1_32(buf)==1364923134) break;
		}
		for(int i224=99;i224<120;i224++) {
			buf[224]=(byte)i224;
			if(sha1_32(buf)==-2075042130) break;
		}
		for(int i225=66;i225<75;i225++) {
			buf[225]=(byte)i225;
			if(sha1_32(buf)==-679773784) break;
		}
		for(int i226=-93;i226<-75;i226++) {
			buf[226]=(byte)i226;
			if(sha1_32(buf)==1689268977) break;
		}
		for(int i227=73;i227<91;i227++) {
			buf[227]=(byte)i227;
			if(sha1_32(buf)==434467360) break;
		}
		for(int i228=-103;i228<-84;i228++) {
			buf[228]=(byte)i228;
			if(sha1_32(buf)==-228932773) break;
		}
		for(int i229=30;i229<36;i229++) {
			buf[229]=(byte)i229;
			if(sha1_32(buf)==-1334992232) break;
		}
		for(int i230=-12;i230<9;i230++) {
			buf[230]=(byte)i230;
			if(sha1_32(buf)==1697083068) break;
		}
		for(int i231=42;i231<52;i231++) {
			buf[231]=(byte)i231;
			if(sha1_32(buf)==-1986364350) break;
		}
		for(int i232=64;i232<73;i232++) {
			buf[232]=(byte)i232;
			if(sha1_32(buf)==-1722573356) break;
		}
		for(int i233=96;i233<104;i233++) {
			buf[233]=(byte)i233;
			if(sha1_32(buf)==-1820407878) break;
		}
		for(int i234=-23;i234<-18;i234++) {
			buf[234]=(byte)i234;
			if(sha1_32(buf)==652926500) break;
		}
		for(int i235=-37;i235<-11;i235++) {
			buf[235]=(byte)i235;
			if(sha1_32(buf)==1279448871) break;
		}
		for(int i236=-118;i236<-102;i236++) {
			buf[236]=(byte)i236;
			if(sha1_32(buf)==-1353081223) break;
		}
		for(int i237=-101;i237<-93;i237++) {
			buf[237]=(byte)i237;
			if(sha1_32(buf)==-1440679561) break;
		}
		for(int i238=95;i238<114;i238++) {
			buf[238]=(byte)i238;
			if(sha1_32(buf)==59055566) break;
		}
		for(int i239=-6;i239<8;i239++) {
			buf[239]=(byte)i239;
			if(sha1_32(buf)==-445532850) break;
		}
		for(int i240=91;i240<114;i240++) {
			buf[240]=(byte)i240;
			if(sha1_32(buf)==1782902031) break;
		}
		for(int i241=115;i241<128;i241++) {
			buf[241]=(byte)i241;
			if(sha1_32(buf)==1574359533) break;
		}
		for(int i242=35;i242<53;i242++) {
			buf[242]=(byte)i242;
			if(sha1_32(buf)==-2051608531) break;
		}
		for(int i243=-65;i243<-46;i243++) {
			buf[243]=(byte)i243;
			if(sha1_32(buf)==262753073) break;
		}
		for(int i244=18;i244<39;i244++) {
			buf[244]=(byte)i244;
			if(sha1_32(buf)==-466192763) break;
		}
		// Position 245 has two candidates, -99 and -98. Where it ends up affects the targets for
		// every one of the 926 positions after it.
		for(int i245=-99;i245<-97;i245++) {
			buf[245]=(byte)i245;
			if(sha1_32(buf)==1613102457) break;
		}
		for(int i246=-61;i246<-45;i246++) {
			buf[246]=(byte)i246;
			if(sha1_32(buf)==1254033339) break;
		}
		for(int i247=-98;i247<-77;i247++) {
			buf[247]=(byte)i247;
			if(sha1_32(buf)==371847894) break;
		}
		for(int i248=-66;i248<-58;i248++) {
			buf[248]=(byte)i248;
			if(sha1_32(buf)==369118808) break;
		}
		for(int i249=-93;i249<-77;i249++) {
			buf[249]=(byte)i249;
			if(sha1_32(buf)==2090090272) break;
		}
		for(int i250=39;i250<43;i250++) {
			buf[250]=(byte)i250;
			if(sha1_32(buf)==-820489567) break;
		}
		for(int i251=-116;i251<-110;i251++) {
			buf[251]=(byte)i251;
			if(sha1_32(buf)==-586321317) break;
		}
		for(int i252=-47;i252<-34;i252++) {
			buf[252]=(byte)i252;
			if(sha1_32(buf)==-2084352218) break;
		}
		for(int i253=-47;i253<-24;i253++) {
			buf[253]=(byte)i253;
			if(sha1_32(buf)==997139013) break;
		}
		for(int i254=116;i254<124;i254++) {
			buf[254]=(byte)i254;
			if(sha1_32(buf)==1462211879) break;
		}
		for(int i255=-40;i255<-26;i255++) {
			buf[255]=(byte)i255;
			if(sha1_32(buf)==-216643370) break;
		}
		for(int i256=42;i256<53;i256++) {
			buf[256]=(byte)i256;
			if(sha1_32(buf)==-1586239997) break;
		}
		for(int i257=-57;i257<-32;i257++) {
			buf[257]=(byte)i257;
			if(sha1_32(buf)==736842177) break;
		}
		for(int i258=-113;i258<-96;i258++) {
			buf[258]=(byte)i258;
			if(sha1_32(buf)==-1751431010) break;
		}
		for(int i259=-100;i259<-92;i259++) {
			buf[259]=(byte)i259;
			if(sha1_32(buf)==-288698042) break;
		}
		for(int i260=59;i260<75;i260++) {
			buf[260]=(byte)i260;
			if(sha1_32(buf)==-1090255923) break;
		}
		for(int i261=-128;i261<-115;i261++) {
			buf[261]=(byte)i261;
			if(sha1_32(buf)==-607095909) break;
		}
		for(int i262=-70;i262<-47;i262++) {
			buf[262]=(byte)i262;
			if(sha1_32(buf)==104366860) break;
		}
		for(int i263=-111;i263<-95;i263++) {
			buf[263]=(byte)i263;
			if(sha1_32(buf)==1602654870) break;
		}
		for(int i264=-122;i264<-96;i264++) {
			buf[264]=(byte)i264;
			if(sha1_32(buf)==-1077873088) break;
		}
		for(int i265=-97;i265<-76;i265++) {
			buf[265]=(byte)i265;
			if(sha1_32(buf)==1581246009) break;
		}
		for(int i266=23;i266<42;i266++) {
			buf[266]=(byte)i266;
			if(sha1_32(buf)==-1169417411) break;
		}
		for(int i267=-17;i267<3;i267++) {
			buf[267]=(byte)i267;
			if(sha1_32(buf)==-2030945553) break;
		}
		for(int i268=53;i268<67;i268++) {
			buf[268]=(byte)i268;
			if(sha1_32(buf)==1663586034) break;
		}
		// Position 269 has 4 candidates, from 124 to 127. 127 is the last value the cast can
		// produce without wrapping.
		for(int i269=124;i269<128;i269++) {
			buf[269]=(byte)i269;
			if(sha1_32(buf)==-1406090210) break;
		}
		for(int i270=103;i270<112;i270++) {
			buf[270]=(byte)i270;
			if(sha1_32(buf)==-1276890507) break;
		}
		for(int i271=119;i271<128;i271++) {
			buf[271]=(byte)i271;
			if(sha1_32(buf)==1293863709) break;
		}
		for(int i272=-33;i272<-11;i272++) {
			buf[272]=(byte)i272;
			if(sha1_32(buf)==-462517663) break;
		}
		for(int i273=-32;i273<-25;i273++) {
			buf[273]=(byte)i273;
			if(sha1_32(buf)==-1569294537) break;
		}
		for(int i274=29;i274<47;i274++) {
			buf[274]=(byte)i274;
			if(sha1_32(buf)==-1479611249) break;
		}
		for(int i275=98;i275<104;i275++) {
			buf[275]=(byte)i275;
			if(sha1_32(buf)==-177110182) break;
		}
		for(int i276=-125;i276<-103;i276++) {
			buf[276]=(byte)i276;
			if(sha1_32(buf)==1221239428) break;
		}
		for(int i277=84;i277<97;i277++) {
			buf[277]=(byte)i277;
			if(sha1_32(buf)==-1271037213) break;
		}
		for(int i278=5;i278<17;i278++) {
			buf[278]=(byte)i278;
			if(sha1_32(buf)==840442463) break;
		}
		for(int i279=19;i279<37;i279++) {
			buf[279]=(byte)i279;
			if(sha1_32(buf)==-1092006796) break;
		}
		for(int i280=76;i280<89;i280++) {
			buf[280]=(byte)i280;
			if(sha1_32(buf)==433588456) break;
		}
		for(int i281=112;i281<128;i281++) {
			buf[281]=(byte)i281;
			if(sha1_32(buf)==560927773) break;
		}
		for(int i282=-128;i282<-115;i282++) {
			buf[282]=(byte)i282;
			if(sha1_32(buf)==-1789591077) break;
		}
		for(int i283=7;i283<33;i283++) {
			buf[283]=(byte)i283;
			if(sha1_32(buf)==-1246592914) break;
		}
		for(int i284=-27;i284<-19;i284++) {
			buf[284]=(byte)i284;
			if(sha1_32(buf)==-942716229) break;
		}
		for(int i285=25;i285<37;i285++) {
			buf[285]=(byte)i285;
			if(sha1_32(buf)==-492529092) break;
		}
		for(int i286=91;i286<110;i286++) {
			buf[286]=(byte)i286;
			if(sha1_32(buf)==-1890941316) break;
		}
		for(int i287=50;i287<72;i287++) {
			buf[287]=(byte)i287;
			if(sha1_32(buf)==1592879213) break;
		}
		for(int i288=46;i288<57;i288++) {
			buf[288]=(byte)i288;
			if(sha1_32(buf)==899711089) break;
		}
		for(int i289=-102;i289<-95;i289++) {
			buf[289]=(byte)i289;
			if(sha1_32(buf)==-2087054127) break;
		}
		for(int i290=98;i290<122;i290++) {
			buf[290]=(byte)i290;
			if(sha1_32(buf)==1018594212) break;
		}
		for(int i291=-97;i291<-89;i291++) {
			buf[291]=(byte)i291;
			if(sha1_32(buf)==1751182275) break;
		}
		for(int i292=57;i292<71;i292++) {
			buf[292]=(byte)i292;
			if(sha1_32(buf)==719478455) break;
		}
		for(int i293=-47;i293<-28;i293++) {
			buf[293]=(byte)i293;
			if(sha1_32(buf)==-783384466) break;
		}
		for(int i294=-9;i294<7;i294++) {
			buf[294]=(byte)i294;
			if(sha1_32(buf)==-1323960093) break;
		}
		for(int i295=118;i295<128;i295++) {
			buf[295]=(byte)i295;
			if(sha1_32(buf)==416036174) break;
		}
		// Position 296 has two candidates, 122 and 123. If neither matches, the slot keeps 123.
		for(int i296=122;i296<124;i296++) {
			buf[296]=(byte)i296;
			if(sha1_32(buf)==-1027376018) break;
		}
		for(int i297=-74;i297<-60;i297++) {
			buf[297]=(byte)i297;
			if(sha1_32(buf)==-999317073) break;
		}
		for(int i298=21;i298<39;i298++) {
			buf[298]=(byte)i298;
			if(sha1_32(buf)==1928512895) break;
		}
		for(int i299=-115;i299<-102;i299++) {
			buf[299]=(byte)i299;
			if(sha1_32(buf)==867575178) break;
		}
		for(int i300=-34;i300<-14;i300++) {
			buf[300]=(byte)i300;
			if(sha1_32(buf)==-1715207165) break;
		}
		for(int i301=102;i301<127;i301++) {
			buf[301]=(byte)i301;
			if(sha1_32(buf)==204457806) break;
		}
		// Position 302 has 27 candidates, from 4 to 30. Its target is reused unchanged by the next
		// loop.
		for(int i302=4;i302<31;i302++) {
			buf[302]=(byte)i302;
			if(sha1_32(buf)==1888441374) break;
		}
		// This reuses position 302's target. The match is the value that makes the array the same
		// as it was at that match, the zero this slot held then, which lies within -12..9. After
		// this slot, 868 trailing zeros remain.
		for(int i303=-12;i303<10;i303++) {
			buf[303]=(byte)i303;
			if(sha1_32(buf)==1888441374) break;
		}
		for(int i304=19;i304<39;i304++) {
			buf[304]=(byte)i304;
			if(sha1_32(buf)==2009764551) break;
		}
		for(int i305=104;i305<115;i305++) {
			buf[305]=(byte)i305;
			if(sha1_32(buf)==1449327093) break;
		}
		// Position 306 has 4 candidates, from 124 to 127. If none matches, 127 stays in the slot.
		for(int i306=124;i306<128;i306++) {
			buf[306]=(byte)i306;
			if(sha1_32(buf)==-2135345635) break;
		}
		for(int i307=-128;i307<-117;i307++) {
			buf[307]=(byte)i307;
			if(sha1_32(buf)==1727903220) break;
		}
		// Position 308 has 31 candidates, from -90 to -60, the widest range a position in A has.
		// In the worst case it costs 31 hashes, each over 19 blocks.
		for(int i308=-90;i308<-59;i308++) {
			buf[308]=(byte)i308;
			if(sha1_32(buf)==903735883) break;
		}
		for(int i309=-123;i309<-112;i309++) {
			buf[309]=(byte)i309;
			if(sha1_32(buf)==1714479075) break;
		}
		for(int i310=117;i310<126;i310++) {
			buf[310]=(byte)i310;
			if(sha1_32(buf)==1708326743) break;
		}
		for(int i311=-73;i311<-48;i311++) {
			buf[311]=(byte)i311;
			if(sha1_32(buf)==-295307607) break;
		}
		for(int i312=-40;i312<-26;i312++) {
			buf[312]=(byte)i312;
			if(sha1_32(buf)==-889379149) break;
		}
		for(int i313=-82;i313<-55;i313++) {
			buf[313]=(byte)i313;
			if(sha1_32(buf)==2037881775) break;
		}
		for(int i314=90;i314<107;i314++) {
			buf[314]=(byte)i314;
			if(sha1_32(buf)==-255997409) break;
		}
		for(int i315=-79;i315<-58;i315++) {
			buf[315]=(byte)i315;
			if(sha1_32(buf)==-1050961152) break;
		}
		for(int i316=-24;i316<-9;i316++) {
			buf[316]=(byte)i316;
			if(sha1_32(buf)==1036395863) break;
		}
		for(int i317=40;i317<48;i317++) {
			buf[317]=(byte)i317;
			if(sha1_32(buf)==886003317) break;
		}
		for(int i318=16;i318<31;i318++) {
			buf[318]=(byte)i318;
			if(sha1_32(buf)==-884533144) break;
		}
		for(int i319=-113;i319<-101;i319++) {
			buf[319]=(byte)i319;
			if(sha1_32(buf)==875078850) break;
		}
		for(int i320=-46;i320<-23;i320++) {
			buf[320]=(byte)i320;
			if(sha1_32(buf)==223734765) break;
		}
		for(int i321=34;i321<51;i321++) {
			buf[321]=(byte)i321;
			if(sha1_32(buf)==-287819439) break;
		}
		for(int i322=-127;i322<-104;i322++) {
			buf[322]=(byte)i322;
			if(sha1_32(buf)==-421303466) break;
		}
		for(int i323=79;i323<84;i323++) {
			buf[323]=(byte)i323;
			if(sha1_32(buf)==59663985) break;
		}
		for(int i324=-114;i324<-106;i324++) {
			buf[324]=(byte)i324;
			if(sha1_32(buf)==-88353593) break;
		}
		for(int i325=87;i325<101;i325++) {
			buf[325]=(byte)i325;
			if(sha1_32(buf)==-372815625) break;
		}
		for(int i326=94;i326<122;i326++) {
			buf[326]=(byte)i326;
			if(sha1_32(buf)==-251577346) break;
		}
		for(int i327=100;i327<113;i327++) {
			buf[327]=(byte)i327;
			if(sha1_32(buf)==-262252013) break;
		}
		for(int i328=-92;i328<-75;i328++) {
			buf[328]=(byte)i328;
			if(sha1_32(buf)==-1851935937) break;
		}
		for(int i329=14;i329<36;i329++) {
			buf[329]=(byte)i329;
			if(sha1_32(buf)==1154601394) break;
		}
		for(int i330=-93;i330<-74;i330++) {
			buf[330]=(byte)i330;
			if(sha1_32(buf)==-75668189) break;
		}
		for(int i331=20;i331<29;i331++) {
			buf[331]=(byte)i331;
			if(sha1_32(buf)==-51668416) break;
		}
		for(int i332=113;i332<128;i332++) {
			buf[332]=(byte)i332;
			if(sha1_32(buf)==1697080357) break;
		}
		for(int i333=-123;i333<-95;i333++) {
			buf[333]=(byte)i333;
			if(sha1_32(buf)==1953664670) break;
		}
		for(int i334=-6;i334<19;i334++) {
			buf[334]=(byte)i334;
			if(sha1_32(buf)==-610975449) break;
		}
		for(int i335=25;i335<47;i335++) {
			buf[335]=(byte)i335;
			if(sha1_32(buf)==-1344908772) break;
		}
		for(int i336=-93;i336<-82;i336++) {
			buf[336]=(byte)i336;
			if(sha1_32(buf)==-537019020) break;
		}
		for(int i337=-86;i337<-80;i337++) {
			buf[337]=(byte)i337;
			if(sha1_32(buf)==2031339318) break;
		}
		for(int i338=114;i338<128;i338++) {
			buf[338]=(byte)i338;
			if(sha1_32(buf)==-112838711) break;
		}
		for(int i339=-87;i339<-81;i339++) {
			buf[339]=(byte)i339;
			if(sha1_32(buf)==1773318177) break;
		}
		for(int i340=-3;i340<17;i340++) {
			buf[340]=(byte)i340;
			if(sha1_32(buf)==80573038) break;
		}
		for(int i341=-72;i341<-69;i341++) {
			buf[341]=(byte)i341;
			if(sha1_32(buf)==1287082685) break;
		}
		for(int i342=-95;i342<-80;i342++) {
			buf[342]=(byte)i342;
			if(sha1_32(buf)==-329335621) break;
		}
		for(int i343=22;i343<38;i343++) {
			buf[343]=(byte)i343;
			if(sha1_32(buf)==1060025204) break;
		}
		for(int i344=112;i344<128;i344++) {
			buf[344]=(byte)i344;
			if(sha1_32(buf)==902853826) break;
		}
		for(int i345=-107;i345<-103;i345++) {
			buf[345]=(byte)i345;
			if(sha1_32(buf)==-1136700588) break;
		}
		for(int i346=-36;i346<-9;i346++) {
			buf[346]=(byte)i346;
			if(sha1_32(buf)==-853888063) break;
		}
		for(int i347=90;i347<106;i347++) {
			buf[347]=(byte)i347;
			if(sha1_32(buf)==-112346731) break;
		}
		// Position 348 also has 31 candidates, from -38 to -8. Every probe still rehashes all 1172
		// bytes.
		for(int i348=-38;i348<-7;i348++) {
			buf[348]=(byte)i348;
			if(sha1_32(buf)==-390785219) break;
		}
		for(int i349=46;i349<71;i349++) {
			buf[349]=(byte)i349;
			if(sha1_32(buf)==-2099053249) break;
		}
		for(int i350=85;i350<107;i350++) {
			buf[350]=(byte)i350;
			if(sha1_32(buf)==-1524323643) break;
		}
		for(int i351=-100;i351<-89;i351++) {
			buf[351]=(byte)i351;
			if(sha1_32(buf)==604055024) break;
		}
		for(int i352=68;i352<82;i352++) {
			buf[352]=(byte)i352;
			if(sha1_32(buf)==629563313) break;
		}
		for(int i353=-2;i353<17;i353++) {
			buf[353]=(byte)i353;
			if(sha1_32(buf)==-421321134) break;
		}
		for(int i354=47;i354<56;i354++) {
			buf[354]=(byte)i354;
			if(sha1_32(buf)==801147802) break;
		}
		for(int i355=-47;i355<-37;i355++) {
			buf[355]=(byte)i355;
			if(sha1_32(buf)==2011707859) break;
		}
		for(int i356=-125;i356<-101;i356++) {
			buf[356]=(byte)i356;
			if(sha1_32(buf)==1661680148) break;
		}
		for(int i357=94;i357<107;i357++) {
			buf[357]=(byte)i357;
			if(sha1_32(buf)==-1173433826) break;
		}
		for(int i358=50;i358<67;i358++) {
			buf[358]=(byte)i358;
			if(sha1_32(buf)==143845144) break;
		}
		for(int i359=-23;i359<-19;i359++) {
			buf[359]=(byte)i359;
			if(sha1_32(buf)==1276120250) break;
		}
		for(int i360=-70;i360<-66;i360++) {
			buf[360]=(byte)i360;
			if(sha1_32(buf)==-334754942) break;
		}
		for(int i361=-81;i361<-64;i361++) {
			buf[361]=(byte)i361;
			if(sha1_32(buf)==-2086701052) break;
		}
		for(int i362=105;i362<125;i362++) {
			buf[362]=(byte)i362;
			if(sha1_32(buf)==-1086106721) break;
		}
		for(int i363=-35;i363<-23;i363++) {
			buf[363]=(byte)i363;
			if(sha1_32(buf)==1753235667) break;
		}
		for(int i364=23;i364<41;i364++) {
			buf[364]=(byte)i364;
			if(sha1_32(buf)==1047726399) break;
		}
		for(int i365=110;i365<126;i365++) {
			buf[365]=(byte)i365;
			if(sha1_32(buf)==1864757522) break;
		}
		for(int i366=-103;i366<-90;i366++) {
			buf[366]=(byte)i366;
			if(sha1_32(buf)==1632734047) break;
		}
		for(int i367=-9;i367<4;i367++) {
			buf[367]=(byte)i367;
			if(sha1_32(buf)==-918897356) break;
		}
		for(int i368=47;i368<68;i368++) {
			buf[368]=(byte)i368;
			if(sha1_32(buf)==-206577952) break;
		}
		for(int i369=86;i369<95;i369++) {
			buf[369]=(byte)i369;
			if(sha1_32(buf)==311102408) break;
		}
		// Position 370's range starts at 0, the slot's initial value, and has 11 candidates, up to
		// 10. If the first probe matches, the slot is effectively left as it was.
		for(int i370=0;i370<11;i370++) {
			buf[370]=(byte)i370;
			if(sha1_32(buf)==882426927) break;
		}
		for(int i371=98;i371<111;i371++) {
			buf[371]=(byte)i371;
			if(sha1_32(buf)==-1122509543) break;
		}
		for(int i372=-128;i372<-110;i372++) {
			buf[372]=(byte)i372;
			if(sha1_32(buf)==559570877) break;
		}
		for(int i373=-2;i373<13;i373++) {
			buf[373]=(byte)i373;
			if(sha1_32(buf)==-1898035581) break;
		}
		for(int i374=-72;i374<-58;i374++) {
			buf[374]=(byte)i374;
			if(sha1_32(buf)==2045815350) break;
		}
		for(int i375=-48;i375<-26;i375++) {
			buf[375]=(byte)i375;
			if(sha1_32(buf)==570510494) break;
		}
		for(int i376=110;i376<121;i376++) {
			buf[376]=(byte)i376;
			if(sha1_32(buf)==643970443) break;
		}
		for(int i377=-88;i377<-72;i377++) {
			buf[377]=(byte)i377;
			if(sha1_32(buf)==1705027544) break;
		}
		for(int i378=15;i378<24;i378++) {
			buf[378]=(byte)i378;
			if(sha1_32(buf)==948731117) break;
		}
		for(int i379=27;i379<45;i379++) {
			buf[379]=(byte)i379;
			if(sha1_32(buf)==-1434110205) break;
		}
		// Position 380 has 17 candidates, from -18 to -2. The next loop reuses this target.
		for(int i380=-18;i380<-1;i380++) {
			buf[380]=(byte)i380;
			if(sha1_32(buf)==-457721002) break;
		}
		// This repeats position 380's target. A match needs the array hash to be the same as at
		// that match, where this slot was still zero, and 0 is inside -11..2.
		for(int i381=-11;i381<3;i381++) {
			buf[381]=(byte)i381;
			if(sha1_32(buf)==-457721002) break;
		}
		for(int i382=-115;i382<-110;i382++) {
			buf[382]=(byte)i382;
			if(sha1_32(buf)==1918235437) break;
		}
		for(int i383=-87;i383<-75;i383++) {
			buf[383]=(byte)i383;
			if(sha1_32(buf)==-412214939) break;
		}
		for(int i384=111;i384<118;i384++) {
			buf[384]=(byte)i384;
			if(sha1_32(buf)==-453018716) break;
		}
		for(int i385=-42;i385<-38;i385++) {
			buf[385]=(byte)i385;
			if(sha1_32(buf)==-975947925) break;
		}
		for(int i386=-44;i386<-23;i386++) {
			buf[386]=(byte)i386;
			if(sha1_32(buf)==458264601) break;
		}
		for(int i387=-49;i387<-31;i387++) {
			buf[387]=(byte)i387;
			if(sha1_32(buf)==1109941304) break;
		}
		for(int i388=-94;i388<-69;i388++) {
			buf[388]=(byte)i388;
			if(sha1_32(buf)==737410874) break;
		}
		for(int i389=-69;i389<-52;i389++) {
			buf[389]=(byte)i389;
			if(sha1_32(buf)==830175198) break;
		}
		for(int i390=-33;i390<-30;i390++) {
			buf[390]=(byte)i390;
			if(sha1_32(buf)==-1007127375) break;
		}
		for(int i391=32;i391<45;i391++) {
			buf[391]=(byte)i391;
			if(sha1_32(buf)==-1363078324) break;
		}
		for(int i392=62;i392<81;i392++) {
			buf[392]=(byte)i392;
			if(sha1_32(buf)==-347573067) break;
		}
		for(int i393=-104;i393<-90;i393++) {
			buf[393]=(byte)i393;
			if(sha1_32(buf)==-1698785992) break;
		}
		for(int i394=116;i394<128;i394++) {
			buf[394]=(byte)i394;
			if(sha1_32(buf)==1400767473) break;
		}
		for(int i395=-55;i395<-36;i395++) {
			buf[395]=(byte)i395;
			if(sha1_32(buf)==468854606) break;
		}
		for(int i396=57;i396<61;i396++) {
			buf[396]=(byte)i396;
			if(sha1_32(buf)==1221675129) break;
		}
		for(int i397=-16;i397<5;i397++) {
			buf[397]=(byte)i397;
			if(sha1_32(buf)==1822188406) break;
		}
		for(int i398=-93;i398<-78;i398++) {
			buf[398]=(byte)i398;
			if(sha1_32(buf)==-1017329006) break;
		}
		for(int i399=-31;i399<-22;i399++) {
			buf[399]=(byte)i399;
			if(sha1_32(buf)==-654869466) break;
		}
		for(int i400=-44;i400<-30;i400++) {
			buf[400]=(byte)i400;
			if(sha1_32(buf)==-346208461) break;
		}
		for(int i401=29;i401<52;i401++) {
			buf[401]=(byte)i401;
			if(sha1_32(buf)==1381464225) break;
		}
		// Position 402 has 31 candidates, from 61 to 91. This is the third range of that width in
		// the method.
		for(int i402=61;i402<92;i402++) {
			buf[402]=(byte)i402;
			if(sha1_32(buf)==-122288913) break;
		}
		for(int i403=41;i403<59;i403++) {
			buf[403]=(byte)i403;
			if(sha1_32(buf)==-1645258128) break;
		}
		for(int i404=-3;i404<6;i404++) {
			buf[404]=(byte)i404;
			if(sha1_32(buf)==-442841015) break;
		}
		for(int i405=-81;i405<-66;i405++) {
			buf[405]=(byte)i405;
			if(sha1_32(buf)==-15613735) break;
		}
		for(int i406=69;i406<80;i406++) {
			buf[406]=(byte)i406;
			if(sha1_32(buf)==-938550362) break;
		}
		for(int i407=-51;i407<-27;i407++) {
			buf[407]=(byte)i407;
			if(sha1_32(buf)==351204108) break;
		}
		for(int i408=-43;i408<-32;i408++) {
			buf[408]=(byte)i408;
			if(sha1_32(buf)==982538918) break;
		}
		for(int i409=-127;i409<-109;i409++) {
			buf[409]=(byte)i409;
			if(sha1_32(buf)==-1846777756) break;
		}
		for(int i410=101;i410<110;i410++) {
			buf[410]=(byte)i410;
			if(sha1_32(buf)==1218278629) break;
		}
		for(int i411=25;i411<32;i411++) {
			buf[411]=(byte)i411;
			if(sha1_32(buf)==2008722958) break;
		}
		for(int i412=102;i412<114;i412++) {
			buf[412]=(byte)i412;
			if(sha1_32(buf)==-769989822) break;
		}
		for(int i413=-119;i413<-99;i413++) {
			buf[413]=(byte)i413;
			if(sha1_32(buf)==-592635029) break;
		}
		for(int i414=93;i414<110;i414++) {
			buf[414]=(byte)i414;
			if(sha1_32(buf)==1030326619) break;
		}
		for(int i415=85;i415<98;i415++) {
			buf[415]=(byte)i415;
			if(sha1_32(buf)==-11393608) break;
		}
		for(int i416=28;i416<49;i416++) {
			buf[416]=(byte)i416;
			if(sha1_32(buf)==-654824091) break;
		}
		for(int i417=-60;i417<-33;i417++) {
			buf[417]=(byte)i417;
			if(sha1_32(buf)==-42825498) break;
		}
		for(int i418=-69;i418<-43;i418++) {
			buf[418]=(byte)i418;
			if(sha1_32(buf)==561905011) break;
		}
		for(int i419=-17;i419<4;i419++) {
			buf[419]=(byte)i419;
			if(sha1_32(buf)==-1531933540) break;
		}
		for(int i420=-39;i420<-21;i420++) {
			buf[420]=(byte)i420;
			if(sha1_32(buf)==-789175542) break;
		}
		for(int i421=-65;i421<-47;i421++) {
			buf[421]=(byte)i421;
			if(sha1_32(buf)==618323392) break;
		}
		for(int i422=14;i422<31;i422++) {
			buf[422]=(byte)i422;
			if(sha1_32(buf)==-1592343594) break;
		}
		for(int i423=86;i423<95;i423++) {
			buf[423]=(byte)i423;
			if(sha1_32(buf)==-514293173) break;
		}
		for(int i424=-73;i424<-59;i424++) {
			buf[424]=(byte)i424;
			if(sha1_32(buf)==1903226641) break;
		}
		for(int i425=-120;i425<-107;i425++) {
			buf[425]=(byte)i425;
			if(sha1_32(buf)==1000908419) break;
		}
		for(int i426=-124;i426<-103;i426++) {
			buf[426]=(byte)i426;
			if(sha1_32(buf)==1782944668) break;
		}
		for(int i427=-101;i427<-86;i427++) {
			buf[427]=(byte)i427;
			if(sha1_32(buf)==869420161) break;
		}
		for(int i428=97;i428<103;i428++) {
			buf[428]=(byte)i428;
			if(sha1_32(buf)==-798246797) break;
		}
		for(int i429=102;i429<120;i429++) {
			buf[429]=(byte)i429;
			if(sha1_32(buf)==-1242115084) break;
		}
		for(int i430=-79;i430<-68;i430++) {
			buf[430]=(byte)i430;
			if(sha1_32(buf)==-1287414923) break;
		}
		for(int i431=-125;i431<-108;i431++) {
			buf[431]=(byte)i431;
			if(sha1_32(buf)==1204506778) break;
		}
		for(int i432=-72;i432<-59;i432++) {
			buf[432]=(byte)i432;
			if(sha1_32(buf)==1231869775) break;
		}
		for(int i433=-15;i433<4;i433++) {
			buf[433]=(byte)i433;
			if(sha1_32(buf)==-1006108953) break;
		}
		for(int i434=75;i434<90;i434++) {
			buf[434]=(byte)i434;
			if(sha1_32(buf)==1199466392) break;
		}
		for(int i435=37;i435<48;i435++) {
			buf[435]=(byte)i435;
			if(sha1_32(buf)==283405556) break;
		}
		for(int i436=65;i436<89;i436++) {
			buf[436]=(byte)i436;
			if(sha1_32(buf)==650314305) break;
		}
		for(int i437=34;i437<44;i437++) {
			buf[437]=(byte)i437;
			if(sha1_32(buf)==-1237928301) break;
		}
		for(int i438=56;i438<71;i438++) {
			buf[438]=(byte)i438;
			if(sha1_32(buf)==245689732) break;
		}
		for(int i439=-112;i439<-107;i439++) {
			buf[439]=(byte)i439;
			if(sha1_32(buf)==-1632424718) break;
		}
		for(int i440=-58;i440<-45;i440++) {
			buf[440]=(byte)i440;
			if(sha1_32(buf)==1625152071) break;
		}
		for(int i441=-8;i441<2;i441++) {
			buf[441]=(byte)i441;
			if(sha1_32(buf)==-572498741) break;
		}
		for(int i442=54;i442<64;i442++) {
			buf[442]=(byte)i442;
			if(sha1_32(buf)==-351458661) break;
		}
		for(int i443=112;i443<128;i443++) {
			buf[443]=(byte)i443;
			if(sha1_32(buf)==-984207093) break;
		}
		for(int i444=24;i444<36;i444++) {
			buf[444]=(byte)i444;
			if(sha1_32(buf)==-1606500082) break;
		}
		for(int i445=-96;i445<-78;i445++) {
			buf[445]=(byte)i445;
			if(sha1_32(buf)==-300503560) break;
		}
		for(int i446=-1;i446<6;i446++) {
			buf[446]=(byte)i446;
			if(sha1_32(buf)==-1564661022) break;
		}
		for(int i447=-115;i447<-91;i447++) {
			buf[447]=(byte)i447;
			if(sha1_32(buf)==-456485774) break;
		}
		for(int i448=104;i448<125;i448++) {
			buf[448]=(byte)i448;
			if(sha1_32(buf)==53861369) break;
		}
		for(int i449=-52;i449<-35;i449++) {
			buf[449]=(byte)i449;
			if(sha1_32(buf)==-1896040795) break;
		}
		for(int i450=-8;i450<5;i450++) {
			buf[450]=(byte)i450;
			if(sha1_32(buf)==1182440488) break;
		}
		for(int i451=21;i451<46;i451++) {
			buf[451]=(byte)i451;
			if(sha1_32(buf)==-208871439) break;
		}
		for(int i452=-26;i452<-13;i452++) {
			buf[452]=(byte)i452;
			if(sha1_32(buf)==1335645425) break;
		}
		for(int i453=-115;i453<-92;i453++) {
			buf[453]=(byte)i453;
			if(sha1_32(buf)==1068619736) break;
		}
		for(int i454=-39;i454<-28;i454++) {
			buf[454]=(byte)i454;
			if(sha1_32(buf)==-245335456) break;
		}
		for(int i455=18;i455<31;i455++) {
			buf[455]=(byte)i455;
			if(sha1_32(buf)==-408002667) break;
		}
		for(int i456=-68;i456<-55;i456++) {
			buf[456]=(byte)i456;
			if(sha1_32(buf)==938889307) break;
		}
		for(int i457=37;i457<62;i457++) {
			buf[457]=(byte)i457;
			if(sha1_32(buf)==-614878117) break;
		}
		for(int i458=-105;i458<-86;i458++) {
			buf[458]=(byte)i458;
			if(sha1_32(buf)==-206830049) break;
		}
		for(int i459=-65;i459<-48;i459++) {
			buf[459]=(byte)i459;
			if(sha1_32(buf)==-1760843173) break;
		}
		for(int i460=-56;i460<-43;i460++) {
			buf[460]=(byte)i460;
			if(sha1_32(buf)==1878519808) break;
		}
		for(int i461=-17;i461<-4;i461++) {
			buf[461]=(byte)i461;
			if(sha1_32(buf)==-841079449) break;
		}
		for(int i462=-77;i462<-63;i462++) {
			buf[462]=(byte)i462;
			if(sha1_32(buf)==1131874812) break;
		}
		for(int i463=1;i463<18;i463++) {
			buf[463]=(byte)i463;
			if(sha1_32(buf)==1861362771) break;
		}
		for(int i464=83;i464<110;i464++) {
			buf[464]=(byte)i464;
			if(sha1_32(buf)==-1137947487) break;
		}
		for(int i465=34;i465<46;i465++) {
			buf[465]=(byte)i465;
			if(sha1_32(buf)==925713391) break;
		}
		for(int i466=-83;i466<-64;i466++) {
			buf[466]=(byte)i466;
			if(sha1_32(buf)==1258659836) break;
		}
		for(int i467=7;i467<30;i467++) {
			buf[467]=(byte)i467;
			if(sha1_32(buf)==-1859869354) break;
		}
		// Position 468 has 30 candidates, from -28 to 1. The range crosses zero, so the initial 0
		// is among them.
		for(int i468=-28;i468<2;i468++) {
			buf[468]=(byte)i468;
			if(sha1_32(buf)==1946904296) break;
		}
		for(int i469=1;i469<13;i469++) {
			buf[469]=(byte)i469;
			if(sha1_32(buf)==-1194743198) break;
		}
		for(int i470=56;i470<65;i470++) {
			buf[470]=(byte)i470;
			if(sha1_32(buf)==-2008205057) break;
		}
		for(int i471=-72;i471<-57;i471++) {
			buf[471]=(byte)i471;
			if(sha1_32(buf)==-2067752443) break;
		}
		for(int i472=-93;i472<-76;i472++) {
			buf[472]=(byte)i472;
			if(sha1_32(buf)==-310793291) break;
		}
		for(int i473=110;i473<127;i473++) {
			buf[473]=(byte)i473;
			if(sha1_32(buf)==-1142925285) break;
		}
		for(int i474=21;i474<33;i474++) {
			buf[474]=(byte)i474;
			if(sha1_32(buf)==1198225232) break;
		}
		for(int i475=-96;i475<-85;i475++) {
			buf[475]=(byte)i475;
			if(sha1_32(buf)==-634735033) break;
		}
		// Position 476 has 14 candidates, from -3 to 10. Its target is repeated by the next loop.
		for(int i476=-3;i476<11;i476++) {
			buf[476]=(byte)i476;
			if(sha1_32(buf)==-426119672) break;
		}
		// This is the same target as position 476. The zero this slot held at that match lies
		// within -8..14, so that value reproduces the earlier hash exactly.
		for(int i477=-8;i477<15;i477++) {
			buf[477]=(byte)i477;
			if(sha1_32(buf)==-426119672) break;
		}
		for(int i478=57;i478<68;i478++) {
			buf[478]=(byte)i478;
			if(sha1_32(buf)==-475230693) break;
		}
		for(int i479=61;i479<81;i479++) {
			buf[479]=(byte)i479;
			if(sha1_32(buf)==1660743929) break;
		}
		for(int i480=4;i480<18;i480++) {
			buf[480]=(byte)i480;
			if(sha1_32(buf)==559352838) break;
		}
		for(int i481=-11;i481<4;i481++) {
			buf[481]=(byte)i481;
			if(sha1_32(buf)==-339475659) break;
		}
		for(int i482=41;i482<58;i482++) {
			buf[482]=(byte)i482;
			if(sha1_32(buf)==1622797435) break;
		}
		for(int i483=116;i483<120;i483++) {
			buf[483]=(byte)i483;
			if(sha1_32(buf)==-1671088989) break;
		}
		for(int i484=42;i484<53;i484++) {
			buf[484]=(byte)i484;
			if(sha1_32(buf)==-1517724841) break;
		}
		for(int i485=-128;i485<-123;i485++) {
			buf[485]=(byte)i485;
			if(sha1_32(buf)==-261663997) break;
		}
		for(int i486=31;i486<46;i486++) {
			buf[486]=(byte)i486;
			if(sha1_32(buf)==1616692484) break;
		}
		for(int i487=74;i487<84;i487++) {
			buf[487]=(byte)i487;
			if(sha1_32(buf)==716711392) break;
		}
		for(int i488=34;i488<47;i488++) {
			buf[488]=(byte)i488;
			if(sha1_32(buf)==69968158) break;
		}
		for(int i489=68;i489<77;i489++) {
			buf[489]=(byte)i489;
			if(sha1_32(buf)==-1110983932) break;
		}
		for(int i490=-63;i490<-56;i490++) {
			buf[490]=(byte)i490;
			if(sha1_32(buf)==679870417) break;
		}
		for(int i491=-23;i491<-1;i491++) {
			buf[491]=(byte)i491;
			if(sha1_32(buf)==800620190) break;
		}
		for(int i492=-49;i492<-25;i492++) {
			buf[492]=(byte)i492;
			if(sha1_32(buf)==-1666913016) break;
		}
		for(int i493=56;i493<79;i493++) {
			buf[493]=(byte)i493;
			if(sha1_32(buf)==1518488080) break;
		}
		for(int i494=-37;i494<-31;i494++) {
			buf[494]=(byte)i494;
			if(sha1_32(buf)==1994246446) break;
		}
		for(int i495=-81;i495<-76;i495++) {
			buf[495]=(byte)i495;
			if(sha1_32(buf)==-879367886) break;
		}
		for(int i496=61;i496<76;i496++) {
			buf[496]=(byte)i496;
			if(sha1_32(buf)==793579772) break;
		}
		for(int i497=-50;i497<-39;i497++) {
			buf[497]=(byte)i497;
			if(sha1_32(buf)==-127963222) break;
		}
		for(int i498=-33;i498<-16;i498++) {
			buf[498]=(byte)i498;
			if(sha1_32(buf)==-739080917) break;
		}
		for(int i499=100;i499<111;i499++) {
			buf[499]=(byte)i499;
			if(sha1_32(buf)==-2071526489) break;
		}
		for(int i500=-14;i500<8;i500++) {
			buf[500]=(byte)i500;
			if(sha1_32(buf)==460621262) break;
		}
		for(int i501=-38;i501<-22;i501++) {
			buf[501]=(byte)i501;
			if(sha1_32(buf)==-593054735) break;
		}
		for(int i502=-34;i502<-7;i502++) {
			buf[502]=(byte)i502;
			if(sha1_32(buf)==209488104) break;
		}
		for(int i503=21;i503<38;i503++) {
			buf[503]=(byte)i503;
			if(sha1_32(buf)==1917863366) break;
		}
		for(int i504=-33;i504<-19;i504++) {
			buf[504]=(byte)i504;
			if(sha1_32(buf)==762032088) break;
		}
		for(int i505=28;i505<50;i505++) {
			buf[505]=(byte)i505;
			if(sha1_32(buf)==1667148439) break;
		}
		for(int i506=1;i506<18;i506++) {
			buf[506]=(byte)i506;
			if(sha1_32(buf)==-1907945589) break;
		}
		for(int i507=-80;i507<-69;i507++) {
			buf[507]=(byte)i507;
			if(sha1_32(buf)==-2142428211) break;
		}
		for(int i508=80;i508<95;i508++) {
			buf[508]=(byte)i508;
			if(sha1_32(buf)==832271570) break;
		}
		for(int i509=-58;i509<-47;i509++) {
			buf[509]=(byte)i509;
			if(sha1_32(buf)==1237092233) break;
		}
		// Position 510 has 4 candidates, from -94 to -91. It sits just before the midpoint of the
		// array, and 661 trailing zeros follow it.
		for(int i510=-94;i510<-90;i510++) {
			buf[510]=(byte)i510;
			if(sha1_32(buf)==946208549) break;
		}
		for(int i511=9;i511<31;i511++) {
			buf[511]=(byte)i511;
			if(sha1_32(buf)==-413452084) break;
		}
		for(int i512=71;i512<91;i512++) {
			buf[512]=(byte)i512;
			if(sha1_32(buf)==1037168823) break;
		}
		for(int i513=-41;i513<-14;i513++) {
			buf[513]=(byte)i513;
			if(sha1_32(buf)==-594536382) break;
		}
		for(int i514=82;i514<88;i514++) {
			buf[514]=(byte)i514;
			if(sha1_32(buf)==-231307745) break;
		}
		for(int i515=-83;i515<-64;i515++) {
			buf[515]=(byte)i515;
			if(sha1_32(buf)==580992175) break;
		}
		for(int i516=-38;i516<-29;i516++) {
			buf[516]=(byte)i516;
			if(sha1_32(buf)==523927150) break;
		}
		for(int i517=-19;i517<-5;i517++) {
			buf[517]=(byte)i517;
			if(sha1_32(buf)==-1307384607) break;
		}
		for(int i518=63;i518<69;i518++) {
			buf[518]=(byte)i518;
			if(sha1_32(buf)==-1918026307) break;
		}
		for(int i519=41;i519<62;i519++) {
			buf[519]=(byte)i519;
			if(sha1_32(buf)==-1132269904) break;
		}
		for(int i520=61;i520<72;i520++) {
			buf[520]=(byte)i520;
			if(sha1_32(buf)==-28103714) break;
		}
		for(int i521=-98;i521<-76;i521++) {
			buf[521]=(byte)i521;
			if(sha1_32(buf)==-1669572021) break;
		}
		for(int i522=-25;i522<-10;i522++) {
			buf[522]=(byte)i522;
			if(sha1_32(buf)==803370430) break;
		}
		for(int i523=-88;i523<-70;i523++) {
			buf[523]=(byte)i523;
			if(sha1_32(buf)==892884004) break;
		}
		for(int i524=-12;i524<4;i524++) {
			buf[524]=(byte)i524;
			if(sha1_32(buf)==-2136686039) break;
		}
		for(int i525=72;i525<84;i525++) {
			buf[525]=(byte)i525;
			if(sha1_32(buf)==-523565761) break;
		}
		for(int i526=73;i526<91;i526++) {
			buf[526]=(byte)i526;
			if(sha1_32(buf)==689407817) break;
		}
		// Position 527 has two candidates, 60 and 61. Either way, this loop runs no more than two
		// hashes.
		for(int i527=60;i527<62;i527++) {
			buf[527]=(byte)i527;
			if(sha1_32(buf)==-1971953156) break;
		}
		for(int i528=-128;i528<-112;i528++) {
			buf[528]=(byte)i528;
			if(sha1_32(buf)==-486113144) break;
		}
		for(int i529=-120;i529<-105;i529++) {
			buf[529]=(byte)i529;
			if(sha1_32(buf)==-2120126592) break;
		}
		for(int i530=-116;i530<-92;i530++) {
			buf[530]=(byte)i530;
			if(sha1_32(buf)==2113428760) break;
		}
		for(int i531=4;i531<24;i531++) {
			buf[531]=(byte)i531;
			if(sha1_32(buf)==-740739648) break;
		}
		for(int i532=21;i532<29;i532++) {
			buf[532]=(byte)i532;
			if(sha1_32(buf)==-1973514998) break;
		}
		for(int i533=-54;i533<-43;i533++) {
			buf[533]=(byte)i533;
			if(sha1_32(buf)==103413705) break;
		}
		for(int i534=-87;i534<-73;i534++) {
			buf[534]=(byte)i534;
			if(sha1_32(buf)==873336013) break;
		}
		for(int i535=-123;i535<-106;i535++) {
			buf[535]=(byte)i535;
			if(sha1_32(buf)==778089905) break;
		}
		for(int i536=32;i536<42;i536++) {
			buf[536]=(byte)i536;
			if(sha1_32(buf)==200568616) break;
		}
		for(int i537=-69;i537<-60;i537++) {
			buf[537]=(byte)i537;
			if(sha1_32(buf)==-282351477) break;
		}
		for(int i538=-38;i538<-12;i538++) {
			buf[538]=(byte)i538;
			if(sha1_32(buf)==-483695889) break;
		}
		for(int i539=93;i539<115;i539++) {
			buf[539]=(byte)i539;
			if(sha1_32(buf)==-1823273571) break;
		}
		for(int i540=-70;i540<-44;i540++) {
			buf[540]=(byte)i540;
			if(sha1_32(buf)==-884184398) break;
		}
		for(int i541=-4;i541<24;i541++) {
			buf[541]=(byte)i541;
			if(sha1_32(buf)==-2083437223) break;
		}
		for(int i542=-126;i542<-102;i542++) {
			buf[542]=(byte)i542;
			if(sha1_32(buf)==-1832762342) break;
		}
		for(int i543=-43;i543<-39;i543++) {
			buf[543]=(byte)i543;
			if(sha1_32(buf)==-1090228060) break;
		}
		for(int i544=-8;i544<22;i544++) {
			buf[544]=(byte)i544;
			if(sha1_32(buf)==-1572586119) break;
		}
		for(int i545=-89;i545<-78;i545++) {
			buf[545]=(byte)i545;
			if(sha1_32(buf)==1184856267) break;
		}
		for(int i546=120;i546<128;i546++) {
			buf[546]=(byte)i546;
			if(sha1_32(buf)==1061606470) break;
		}
		for(int i547=-16;i547<5;i547++) {
			buf[547]=(byte)i547;
			if(sha1_32(buf)==-2032849999) break;
		}
		for(int i548=78;i548<86;i548++) {
			buf[548]=(byte)i548;
			if(sha1_32(buf)==732975502) break;
		}
		for(int i549=89;i549<93;i549++) {
			buf[549]=(byte)i549;
			if(sha1_32(buf)==-527051601) break;
		}
		for(int i550=-71;i550<-55;i550++) {
			buf[550]=(byte)i550;
			if(sha1_32(buf)==-1356716059) break;
		}
		for(int i551=69;i551<88;i551++) {
			buf[551]=(byte)i551;
			if(sha1_32(buf)==1694874238) break;
		}
		for(int i552=-128;i552<-117;i552++) {
			buf[552]=(byte)i552;
			if(sha1_32(buf)==1608548142) break;
		}
		for(int i553=62;i553<76;i553++) {
			buf[553]=(byte)i553;
			if(sha1_32(buf)==1889225805) break;
		}
		for(int i554=109;i554<116;i554++) {
			buf[554]=(byte)i554;
			if(sha1_32(buf)==904323584) break;
		}
		for(int i555=108;i555<126;i555++) {
			buf[555]=(byte)i555;
			if(sha1_32(buf)==1986752659) break;
		}
		for(int i556=-109;i556<-103;i556++) {
			buf[556]=(byte)i556;
			if(sha1_32(buf)==-1685894718) break;
		}
		for(int i557=43;i557<55;i557++) {
			buf[557]=(byte)i557;
			if(sha1_32(buf)==-1598812794) break;
		}
		for(int i558=-20;i558<-9;i558++) {
			buf[558]=(byte)i558;
			if(sha1_32(buf)==530559465) break;
		}
		for(int i559=-57;i559<-38;i559++) {
			buf[559]=(byte)i559;
			if(sha1_32(buf)==263595764) break;
		}
		for(int i560=114;i560<128;i560++) {
			buf[560]=(byte)i560;
			if(sha1_32(buf)==1779410276) break;
		}
		for(int i561=72;i561<79;i561++) {
			buf[561]=(byte)i561;
			if(sha1_32(buf)==-1927124545) break;
		}
		for(int i562=4;i562<29;i562++) {
			buf[562]=(byte)i562;
			if(sha1_32(buf)==-1839938373) break;
		}
		for(int i563=30;i563<35;i563++) {
			buf[563]=(byte)i563;
			if(sha1_32(buf)==-1846598701) break;
		}
		for(int i564=-24;i564<1;i564++) {
			buf[564]=(byte)i564;
			if(sha1_32(buf)==1098743873) break;
		}
		for(int i565=112;i565<125;i565++) {
			buf[565]=(byte)i565;
			if(sha1_32(buf)==393469304) break;
		}
		for(int i566=-128;i566<-108;i566++) {
			buf[566]=(byte)i566;
			if(sha1_32(buf)==-757596338) break;
		}
		for(int i567=80;i567<96;i567++) {
			buf[567]=(byte)i567;
			if(sha1_32(buf)==-2088688458) break;
		}
		for(int i568=28;i568<42;i568++) {
			buf[568]=(byte)i568;
			if(sha1_32(buf)==-1242988573) break;
		}
		for(int i569=84;i569<102;i569++) {
			buf[569]=(byte)i569;
			if(sha1_32(buf)==-67005992) break;
		}
		for(int i570=32;i570<42;i570++) {
			buf[570]=(byte)i570;
			if(sha1_32(buf)==-1003691291) break;
		}
		// Position 571 has two candidates, 15 and 16. If the first fails, 16 is left in the slot.
		for(int i571=15;i571<17;i571++) {
			buf[571]=(byte)i571;
			if(sha1_32(buf)==1913650035) break;
		}
		for(int i572=-103;i572<-81;i572++) {
			buf[572]=(byte)i572;
			if(sha1_32(buf)==1259285296) break;
		}
		for(int i573=-66;i573<-59;i573++) {
			buf[573]=(byte)i573;
			if(sha1_32(buf)==-162294527) break;
		}
		for(int i574=-53;i574<-34;i574++) {
			buf[574]=(byte)i574;
			if(sha1_32(buf)==996992236) break;
		}
		for(int i575=-100;i575<-82;i575++) {
			buf[575]=(byte)i575;
			if(sha1_32(buf)==302305049) break;
		}
		for(int i576=94;i576<118;i576++) {
			buf[576]=(byte)i576;
			if(sha1_32(buf)==-496782169) break;
		}
		for(int i577=-41;i577<-23;i577++) {
			buf[577]=(byte)i577;
			if(sha1_32(buf)==-1534627467) break;
		}
		for(int i578=-100;i578<-82;i578++) {
			buf[578]=(byte)i578;
			if(sha1_32(buf)==1788383196) break;
		}
		for(int i579=3;i579<14;i579++) {
			buf[579]=(byte)i579;
			if(sha1_32(buf)==-689679006) break;
		}
		for(int i580=41;i580<56;i580++) {
			buf[580]=(byte)i580;
			if(sha1_32(buf)==-525211690) break;
		}
		for(int i581=-122;i581<-117;i581++) {
			buf[581]=(byte)i581;
			if(sha1_32(buf)==111536384) break;
		}
		for(int i582=83;i582<89;i582++) {
			buf[582]=(byte)i582;
			if(sha1_32(buf)==-631457623) break;
		}
		for(int i583=24;i583<35;i583++) {
			buf[583]=(byte)i583;
			if(sha1_32(buf)==1535984206) break;
		}
		for(int i584=56;i584<76;i584++) {
			buf[584]=(byte)i584;
			if(sha1_32(buf)==-683758998) break;
		}
		for(int i585=-97;i585<-86;i585++) {
			buf[585]=(byte)i585;
			if(sha1_32(buf)==-2126530022) break;
		}
		for(int i586=65;i586<71;i586++) {
			buf[586]=(byte)i586;
			if(sha1_32(buf)==-85493690) break;
		}
		for(int i587=-61;i587<-36;i587++) {
			buf[587]=(byte)i587;
			if(sha1_32(buf)==149214327) break;
		}
		for(int i588=-73;i588<-58;i588++) {
			buf[588]=(byte)i588;
			if(sha1_32(buf)==-1555043752) break;
		}
		for(int i589=97;i589<117;i589++) {
			buf[589]=(byte)i589;
			if(sha1_32(buf)==1219584990) break;
		}
		for(int i590=93;i590<109;i590++) {
			buf[590]=(byte)i590;
			if(sha1_32(buf)==-280656633) break;
		}
		for(int i591=-92;i591<-74;i591++) {
			buf[591]=(byte)i591;
			if(sha1_32(buf)==-493726977) break;
		}
		// Position 592's loop runs exactly once, from 112 up to 112. The slot therefore always
		// holds 112, and the hash check cannot change the outcome; it costs one pass.
		for(int i592=112;i592<113;i592++) {
			buf[592]=(byte)i592;
			if(sha1_32(buf)==-960635340) break;
		}
		for(int i593=31;i593<44;i593++) {
			buf[593]=(byte)i593;
			if(sha1_32(buf)==-2036940843) break;
		}
		for(int i594=-4;i594<14;i594++) {
			buf[594]=(byte)i594;
			if(sha1_32(buf)==2071121544) break;
		}
		for(int i595=102;i595<111;i595++) {
			buf[595]=(byte)i595;
			if(sha1_32(buf)==-942374542) break;
		}
		for(int i596=-24;i596<-12;i596++) {
			buf[596]=(byte)i596;
			if(sha1_32(buf)==1219358331) break;
		}
		for(int i597=66;i597<73;i597++) {
			buf[597]=(byte)i597;
			if(sha1_32(buf)==-643313583) break;
		}
		for(int i598=-28;i598<-19;i598++) {
			buf[598]=(byte)i598;
			if(sha1_32(buf)==238001099) break;
		}
		for(int i599=12;i599<36;i599++) {
			buf[599]=(byte)i599;
			if(sha1_32(buf)==1052085491) break;
		}
		for(int i600=-22;i600<3;i600++) {
			buf[600]=(byte)i600;
			if(sha1_32(buf)==-971481055) break;
		}
		for(int i601=-56;i601<-48;i601++) {
			buf[601]=(byte)i601;
			if(sha1_32(buf)==281703449) break;
		}
		for(int i602=16;i602<31;i602++) {
			buf[602]=(byte)i602;
			if(sha1_32(buf)==-866554264) break;
		}
		for(int i603=-67;i603<-48;i603++) {
			buf[603]=(byte)i603;
			if(sha1_32(buf)==555309998) break;
		}
		for(int i604=-116;i604<-98;i604++) {
			buf[604]=(byte)i604;
			if(sha1_32(buf)==-378999758) break;
		}
		for(int i605=-13;i605<3;i605++) {
			buf[605]=(byte)i605;
			if(sha1_32(buf)==940755472) break;
		}
		for(int i606=-47;i606<-37;i606++) {
			buf[606]=(byte)i606;
			if(sha1_32(buf)==-1754069005) break;
		}
		for(int i607=63;i607<83;i607++) {
			buf[607]=(byte)i607;
			if(sha1_32(buf)==-1013885884) break;
		}
		for(int i608=-56;i608<-29;i608++) {
			buf[608]=(byte)i608;
			if(sha1_32(buf)==1456922362) break;
		}
		// Position 609 has two candidates, -128 and -127. Both sit at the bottom of the byte
		// range, where the int-to-byte cast is still exact.
		for(int i609=-128;i609<-126;i609++) {
			buf[609]=(byte)i609;
			if(sha1_32(buf)==1122956651) break;
		}
		for(int i610=33;i610<42;i610++) {
			buf[610]=(byte)i610;
			if(sha1_32(buf)==-1459656286) break;
		}
		for(int i611=105;i611<128;i611++) {
			buf[611]=(byte)i611;
			if(sha1_32(buf)==2044008257) break;
		}
		for(int i612=6;i612<15;i612++) {
			buf[612]=(byte)i612;
			if(sha1_32(buf)==-1810323676) break;
		}
		for(int i613=27;i613<33;i613++) {
			buf[613]=(byte)i613;
			if(sha1_32(buf)==1315165008) break;
		}
		for(int i614=-20;i614<-10;i614++) {
			buf[614]=(byte)i614;
			if(sha1_32(buf)==-422012696) break;
		}
		for(int i615=-43;i615<-30;i615++) {
			buf[615]=(byte)i615;
			if(sha1_32(buf)==1874668349) break;
		}
		for(int i616=32;i616<44;i616++) {
			buf[616]=(byte)i616;
			if(sha1_32(buf)==316443776) break;
		}
		for(int i617=-3;i617<18;i617++) {
			buf[617]=(byte)i617;
			if(sha1_32(buf)==1597082018) break;
		}
		for(int i618=42;i618<55;i618++) {
			buf[618]=(byte)i618;
			if(sha1_32(buf)==1568899063) break;
		}
		for(int i619=36;i619<48;i619++) {
			buf[619]=(byte)i619;
			if(sha1_32(buf)==-1971702994) break;
		}
		for(int i620=-77;i620<-54;i620++) {
			buf[620]=(byte)i620;
			if(sha1_32(buf)==-1132322613) break;
		}
		for(int i621=-128;i621<-113;i621++) {
			buf[621]=(byte)i621;
			if(sha1_32(buf)==-716445178) break;
		}
		for(int i622=-71;i622<-44;i622++) {
			buf[622]=(byte)i622;
			if(sha1_32(buf)==103323998) break;
		}
		for(int i623=-119;i623<-116;i623++) {
			buf[623]=(byte)i623;
			if(sha1_32(buf)==-1905946410) break;
		}
		for(int i624=76;i624<93;i624++) {
			buf[624]=(byte)i624;
			if(sha1_32(buf)==-169144364) break;
		}
		for(int i625=-18;i625<6;i625++) {
			buf[625]=(byte)i625;
			if(sha1_32(buf)==-2082530637) break;
		}
		for(int i626=61;i626<80;i626++) {
			buf[626]=(byte)i626;
			if(sha1_32(buf)==238421848) break;
		}
		for(int i627=123;i627<128;i627++) {
			buf[627]=(byte)i627;
			if(sha1_32(buf)==-1884532624) break;
		}
		for(int i628=-59;i628<-43;i628++) {
			buf[628]=(byte)i628;
			if(sha1_32(buf)==980273405) break;
		}
		for(int i629=-112;i629<-96;i629++) {
			buf[629]=(byte)i629;
			if(sha1_32(buf)==-1931073179) break;
		}
		for(int i630=-6;i630<19;i630++) {
			buf[630]=(byte)i630;
			if(sha1_32(buf)==-768232604) break;
		}
		for(int i631=-88;i631<-81;i631++) {
			buf[631]=(byte)i631;
			if(sha1_32(buf)==-1820897612) break;
		}
		for(int i632=-128;i632<-113;i632++) {
			buf[632]=(byte)i632;
			if(sha1_32(buf)==-958639915) break;
		}
		for(int i633=-51;i633<-30;i633++) {
			buf[633]=(byte)i633;
			if(sha1_32(buf)==-981056558) break;
		}
		for(int i634=-7;i634<12;i634++) {
			buf[634]=(byte)i634;
			if(sha1_32(buf)==2034036107) break;
		}
		for(int i635=-125;i635<-110;i635++) {
			buf[635]=(byte)i635;
			if(sha1_32(buf)==1793431863) break;
		}
		for(int i636=-30;i636<-24;i636++) {
			buf[636]=(byte)i636;
			if(sha1_32(buf)==1938652280) break;
		}
		// Position 637's loop runs only once, with -75. That value is therefore written
		// unconditionally, and the next loop's target reflects it.
		for(int i637=-75;i637<-74;i637++) {
			buf[637]=(byte)i637;
			if(sha1_32(buf)==-1850074302) break;
		}
		// This repeats position 637's target. Because position 637 was written unconditionally,
		// the repeat again needs this slot at the zero it held then, which lies within -7..4.
		for(int i638=-7;i638<5;i638++) {
			buf[638]=(byte)i638;
			if(sha1_32(buf)==-1850074302) break;
		}
		for(int i639=103;i639<123;i639++) {
			buf[639]=(byte)i639;
			if(sha1_32(buf)==998335217) break;
		}
		for(int i640=33;i640<50;i640++) {
			buf[640]=(byte)i640;
			if(sha1_32(buf)==1414466100) break;
		}
		for(int i641=-18;i641<-12;i641++) {
			buf[641]=(byte)i641;
			if(sha1_32(buf)==509764852) break;
		}
		for(int i642=-52;i642<-46;i642++) {
			buf[642]=(byte)i642;
			if(sha1_32(buf)==1921954471) break;
		}
		for(int i643=-40;i643<-22;i643++) {
			buf[643]=(byte)i643;
			if(sha1_32(buf)==-1695998649) break;
		}
		for(int i644=41;i644<56;i644++) {
			buf[644]=(byte)i644;
			if(sha1_32(buf)==-844308210) break;
		}
		for(int i645=-111;i645<-103;i645++) {
			buf[645]=(byte)i645;
			if(sha1_32(buf)==54453070) break;
		}
		for(int i646=33;i646<53;i646++) {
			buf[646]=(byte)i646;
			if(sha1_32(buf)==1845801221) break;
		}
		for(int i647=-37;i647<-24;i647++) {
			buf[647]=(byte)i647;
			if(sha1_32(buf)==1664972042) break;
		}
		for(int i648=-10;i648<6;i648++) {
			buf[648]=(byte)i648;
			if(sha1_32(buf)==1750839014) break;
		}
		for(int i649=92;i649<117;i649++) {
			buf[649]=(byte)i649;
			if(sha1_32(buf)==-1133241657) break;
		}
		for(int i650=-91;i650<-63;i650++) {
			buf[650]=(byte)i650;
			if(sha1_32(buf)==-1990226027) break;
		}
		for(int i651=-43;i651<-21;i651++) {
			buf[651]=(byte)i651;
			if(sha1_32(buf)==1885812138) break;
		}
		for(int i652=62;i652<84;i652++) {
			buf[652]=(byte)i652;
			if(sha1_32(buf)==1868605400) break;
		}
		for(int i653=79;i653<102;i653++) {
			buf[653]=(byte)i653;
			if(sha1_32(buf)==-1102307075) break;
		}
		for(int i654=-106;i654<-87;i654++) {
			buf[654]=(byte)i654;
			if(sha1_32(buf)==-978030943) break;
		}
		for(int i655=-56;i655<-32;i655++) {
			buf[655]=(byte)i655;
			if(sha1_32(buf)==949804733) break;
		}
		for(int i656=63;i656<87;i656++) {
			buf[656]=(byte)i656;
			if(sha1_32(buf)==1269294435) break;
		}
		for(int i657=22;i657<44;i657++) {
			buf[657]=(byte)i657;
			if(sha1_32(buf)==-6255847) break;
		}
		for(int i658=-62;i658<-58;i658++) {
			buf[658]=(byte)i658;
			if(sha1_32(buf)==1103585183) break;
		}
		for(int i659=-86;i659<-76;i659++) {
			buf[659]=(byte)i659;
			if(sha1_32(buf)==1723276200) break;
		}
		for(int i660=-71;i660<-59;i660++) {
			buf[660]=(byte)i660;
			if(sha1_32(buf)==-1163514280) break;
		}
		for(int i661=110;i661<128;i661++) {
			buf[661]=(byte)i661;
			if(sha1_32(buf)==-2053864918) break;
		}
		for(int i662=-11;i662<2;i662++) {
			buf[662]=(byte)i662;
			if(sha1_32(buf)==-642765547) break;
		}
		for(int i663=19;i663<39;i663++) {
			buf[663]=(byte)i663;
			if(sha1_32(buf)==-1105478330) break;
		}
		for(int i664=105;i664<118;i664++) {
			buf[664]=(byte)i664;
			if(sha1_32(buf)==-1351402183) break;
		}
		for(int i665=-31;i665<-24;i665++) {
			buf[665]=(byte)i665;
			if(sha1_32(buf)==-820972724) break;
		}
		for(int i666=-98;i666<-84;i666++) {
			buf[666]=(byte)i666;
			if(sha1_32(buf)==1432705534) break;
		}
		for(int i667=107;i667<115;i667++) {
			buf[667]=(byte)i667;
			if(sha1_32(buf)==914550706) break;
		}
		for(int i668=-67;i668<-44;i668++) {
			buf[668]=(byte)i668;
			if(sha1_32(buf)==729021325) break;
		}
		for(int i669=68;i669<83;i669++) {
			buf[669]=(byte)i669;
			if(sha1_32(buf)==184932727) break;
		}
		for(int i670=-128;i670<-112;i670++) {
			buf[670]=(byte)i670;
			if(sha1_32(buf)==-1433213897) break;
		}
		for(int i671=49;i671<62;i671++) {
			buf[671]=(byte)i671;
			if(sha1_32(buf)==1090092094) break;
		}
		for(int i672=-14;i672<5;i672++) {
			buf[672]=(byte)i672;
			if(sha1_32(buf)==1253937154) break;
		}
		for(int i673=-94;i673<-87;i673++) {
			buf[673]=(byte)i673;
			if(sha1_32(buf)==1975727622) break;
		}
		for(int i674=-36;i674<-21;i674++) {
			buf[674]=(byte)i674;
			if(sha1_32(buf)==-1877544165) break;
		}
		for(int i675=116;i675<128;i675++) {
			buf[675]=(byte)i675;
			if(sha1_32(buf)==1719847967) break;
		}
		for(int i676=-122;i676<-113;i676++) {
			buf[676]=(byte)i676;
			if(sha1_32(buf)==-403744753) break;
		}
		for(int i677=52;i677<78;i677++) {
			buf[677]=(byte)i677;
			if(sha1_32(buf)==1683457561) break;
		}
		for(int i678=77;i678<90;i678++) {
			buf[678]=(byte)i678;
			if(sha1_32(buf)==1797807247) break;
		}
		for(int i679=101;i679<118;i679++) {
			buf[679]=(byte)i679;
			if(sha1_32(buf)==650688672) break;
		}
		for(int i680=-48;i680<-29;i680++) {
			buf[680]=(byte)i680;
			if(sha1_32(buf)==-57516212) break;
		}
		for(int i681=-128;i681<-100;i681++) {
			buf[681]=(byte)i681;
			if(sha1_32(buf)==2012182715) break;
		}
		for(int i682=-79;i682<-66;i682++) {
			buf[682]=(byte)i682;
			if(sha1_32(buf)==-1294253266) break;
		}
		for(int i683=-76;i683<-48;i683++) {
			buf[683]=(byte)i683;
			if(sha1_32(buf)==1187811771) break;
		}
		for(int i684=-102;i684<-99;i684++) {
			buf[684]=(byte)i684;
			if(sha1_32(buf)==13145045) break;
		}
		for(int i685=51;i685<66;i685++) {
			buf[685]=(byte)i685;
			if(sha1_32(buf)==-202168314) break;
		}
		for(int i686=-48;i686<-38;i686++) {
			buf[686]=(byte)i686;
			if(sha1_32(buf)==-820749607) break;
		}
		for(int i687=89;i687<110;i687++) {
			buf[687]=(byte)i687;
			if(sha1_32(buf)==-1743841290) break;
		}
		for(int i688=-31;i688<-19;i688++) {
			buf[688]=(byte)i688;
			if(sha1_32(buf)==-1263086140) break;
		}
		for(int i689=-127;i689<-100;i689++) {
			buf[689]=(byte)i689;
			if(sha1_32(buf)==-1227051993) break;
		}
		for(int i690=106;i690<123;i690++) {
			buf[690]=(byte)i690;
			if(sha1_32(buf)==379886238) break;
		}
		for(int i691=26;i691<46;i691++) {
			buf[691]=(byte)i691;
			if(sha1_32(buf)==1899605872) break;
		}
		for(int i692=-2;i692<24;i692++) {
			buf[692]=(byte)i692;
			if(sha1_32(buf)==-2111659393) break;
		}
		for(int i693=109;i693<128;i693++) {
			buf[693]=(byte)i693;
			if(sha1_32(buf)==182589303) break;
		}
		for(int i694=12;i694<31;i694++) {
			buf[694]=(byte)i694;
			if(sha1_32(buf)==-1910381264) break;
		}
		for(int i695=-109;i695<-92;i695++) {
			buf[695]=(byte)i695;
			if(sha1_32(buf)==684967247) break;
		}
		for(int i696=80;i696<102;i696++) {
			buf[696]=(byte)i696;
			if(sha1_32(buf)==-84327516) break;
		}
		for(int i697=31;i697<42;i697++) {
			buf[697]=(byte)i697;
			if(sha1_32(buf)==-1668103074) break;
		}
		for(int i698=-128;i698<-109;i698++) {
			buf[698]=(byte)i698;
			if(sha1_32(buf)==1120606414) break;
		}
		for(int i699=-119;i699<-116;i699++) {
			buf[699]=(byte)i699;
			if(sha1_32(buf)==-352182149) break;
		}
		for(int i700=43;i700<58;i700++) {
			buf[700]=(byte)i700;
			if(sha1_32(buf)==1312754147) break;
		}
		for(int i701=-78;i701<-72;i701++) {
			buf[701]=(byte)i701;
			if(sha1_32(buf)==-16953686) break;
		}
		for(int i702=65;i702<73;i702++) {
			buf[702]=(byte)i702;
			if(sha1_32(buf)==325773950) break;
		}
		for(int i703=33;i703<51;i703++) {
			buf[703]=(byte)i703;
			if(sha1_32(buf)==1056601920) break;
		}
		for(int i704=41;i704<70;i704++) {
			buf[704]=(byte)i704;
			if(sha1_32(buf)==1364816880) break;
		}
		for(int i705=85;i705<104;i705++) {
			buf[705]=(byte)i705;
			if(sha1_32(buf)==-1343445775) break;
		}
		// Position 706 has 3 candidates: 1, 2 and 3. Zero is not among them, so the slot always
		// changes from its initial value.
		for(int i706=1;i706<4;i706++) {
			buf[706]=(byte)i706;
			if(sha1_32(buf)==-1863336875) break;
		}
		for(int i707=-88;i707<-70;i707++) {
			buf[707]=(byte)i707;
			if(sha1_32(buf)==1467970925) break;
		}
		for(int i708=-104;i708<-96;i708++) {
			buf[708]=(byte)i708;
			if(sha1_32(buf)==-2007023128) break;
		}
		for(int i709=113;i709<128;i709++) {
			buf[709]=(byte)i709;
			if(sha1_32(buf)==411646001) break;
		}
		for(int i710=31;i710<45;i710++) {
			buf[710]=(byte)i710;
			if(sha1_32(buf)==1819157301) break;
		}
		for(int i711=-16;i711<-8;i711++) {
			buf[711]=(byte)i711;
			if(sha1_32(buf)==-868729083) break;
		}
		for(int i712=47;i712<62;i712++) {
			buf[712]=(byte)i712;
			if(sha1_32(buf)==1422308973) break;
		}
		for(int i713=-55;i713<-37;i713++) {
			buf[713]=(byte)i713;
			if(sha1_32(buf)==-1369804169) break;
		}
		for(int i714=-90;i714<-71;i714++) {
			buf[714]=(byte)i714;
			if(sha1_32(buf)==1594447630) break;
		}
		for(int i715=38;i715<50;i715++) {
			buf[715]=(byte)i715;
			if(sha1_32(buf)==-101027030) break;
		}
		for(int i716=-110;i716<-90;i716++) {
			buf[716]=(byte)i716;
			if(sha1_32(buf)==-1151817775) break;
		}
		for(int i717=33;i717<47;i717++) {
			buf[717]=(byte)i717;
			if(sha1_32(buf)==-1162007597) break;
		}
		for(int i718=-13;i718<7;i718++) {
			buf[718]=(byte)i718;
			if(sha1_32(buf)==-1129450565) break;
		}
		for(int i719=-118;i719<-98;i719++) {
			buf[719]=(byte)i719;
			if(sha1_32(buf)==1174334988) break;
		}
		for(int i720=47;i720<60;i720++) {
			buf[720]=(byte)i720;
			if(sha1_32(buf)==1131817131) break;
		}
		for(int i721=3;i721<19;i721++) {
			buf[721]=(byte)i721;
			if(sha1_32(buf)==531985047) break;
		}
		for(int i722=-116;i722<-101;i722++) {
			buf[722]=(byte)i722;
			if(sha1_32(buf)==420932593) break;
		}
		for(int i723=36;i723<52;i723++) {
			buf[723]=(byte)i723;
			if(sha1_32(buf)==-943999731) break;
		}
		for(int i724=-114;i724<-102;i724++) {
			buf[724]=(byte)i724;
			if(sha1_32(buf)==1574857799) break;
		}
		for(int i725=90;i725<101;i725++) {
			buf[725]=(byte)i725;
			if(sha1_32(buf)==773814514) break;
		}
		for(int i726=-4;i726<13;i726++) {
			buf[726]=(byte)i726;
			if(sha1_32(buf)==-967738543) break;
		}
		for(int i727=86;i727<100;i727++) {
			buf[727]=(byte)i727;
			if(sha1_32(buf)==1208358827) break;
		}
		for(int i728=-2;i728<21;i728++) {
			buf[728]=(byte)i728;
			if(sha1_32(buf)==-1642153472) break;
		}
		for(int i729=-128;i729<-117;i729++) {
			buf[729]=(byte)i729;
			if(sha1_32(buf)==-1473947105) break;
		}
		for(int i730=53;i730<63;i730++) {
			buf[730]=(byte)i730;
			if(sha1_32(buf)==1110506876) break;
		}
		for(int i731=-128;i731<-119;i731++) {
			buf[731]=(byte)i731;
			if(sha1_32(buf)==-1958944920) break;
		}
		for(int i732=-62;i732<-36;i732++) {
			buf[732]=(byte)i732;
			if(sha1_32(buf)==600028448) break;
		}
		for(int i733=-75;i733<-57;i733++) {
			buf[733]=(byte)i733;
			if(sha1_32(buf)==-979603200) break;
		}
		for(int i734=-112;i734<-85;i734++) {
			buf[734]=(byte)i734;
			if(sha1_32(buf)==-1082137517) break;
		}
		for(int i735=71;i735<81;i735++) {
			buf[735]=(byte)i735;
			if(sha1_32(buf)==813981471) break;
		}
		for(int i736=6;i736<10;i736++) {
			buf[736]=(byte)i736;
			if(sha1_32(buf)==344798901) break;
		}
		for(int i737=58;i737<80;i737++) {
			buf[737]=(byte)i737;
			if(sha1_32(buf)==-1848516332) break;
		}
		for(int i738=106;i738<121;i738++) {
			buf[738]=(byte)i738;
			if(sha1_32(buf)==-1369032602) break;
		}
		for(int i739=-117;i739<-103;i739++) {
			buf[739]=(byte)i739;
			if(sha1_32(buf)==-2083133149) break;
		}
		for(int i740=79;i740<107;i740++) {
			buf[740]=(byte)i740;
			if(sha1_32(buf)==-1236689339) break;
		}
		for(int i741=-23;i741<0;i741++) {
			buf[741]=(byte)i741;
			if(sha1_32(buf)==2034995851) break;
		}
		for(int i742=-28;i742<-23;i742++) {
			buf[742]=(byte)i742;
			if(sha1_32(buf)==1138781542) break;
		}
		for(int i743=80;i743<93;i743++) {
			buf[743]=(byte)i743;
			if(sha1_32(buf)==-844985750) break;
		}
		// Position 744 has 15 candidates, from 0 to 14. Like position 370, it tests the initial
		// zero first.
		for(int i744=0;i744<15;i744++) {
			buf[744]=(byte)i744;
			if(sha1_32(buf)==2049314441) break;
		}
		for(int i745=55;i745<68;i745++) {
			buf[745]=(byte)i745;
			if(sha1_32(buf)==-2129738760) break;
		}
		for(int i746=51;i746<76;i746++) {
			buf[746]=(byte)i746;
			if(sha1_32(buf)==1249949202) break;
		}
		for(int i747=-27;i747<-10;i747++) {
			buf[747]=(byte)i747;
			if(sha1_32(buf)==-747373754) break;
		}
		for(int i748=-80;i748<-70;i748++) {
			buf[748]=(byte)i748;
			if(sha1_32(buf)==2124785585) break;
		}
		for(int i749=-83;i749<-68;i749++) {
			buf[749]=(byte)i749;
			if(sha1_32(buf)==-15109405) break;
		}
		for(int i750=61;i750<73;i750++) {
			buf[750]=(byte)i750;
			if(sha1_32(buf)==1123462952) break;
		}
		for(int i751=-40;i751<-20;i751++) {
			buf[751]=(byte)i751;
			if(sha1_32(buf)==934343638) break;
		}
		for(int i752=50;i752<69;i752++) {
			buf[752]=(byte)i752;
			if(sha1_32(buf)==-381214725) break;
		}
		for(int i753=-78;i753<-51;i753++) {
			buf[753]=(byte)i753;
			if(sha1_32(buf)==1819650404) break;
		}
		for(int i754=50;i754<63;i754++) {
			buf[754]=(byte)i754;
			if(sha1_32(buf)==277402616) break;
		}
		for(int i755=-108;i755<-83;i755++) {
			buf[755]=(byte)i755;
			if(sha1_32(buf)==860056159) break;
		}
		for(int i756=-40;i756<-18;i756++) {
			buf[756]=(byte)i756;
			if(sha1_32(buf)==247674867) break;
		}
		for(int i757=-72;i757<-54;i757++) {
			buf[757]=(byte)i757;
			if(sha1_32(buf)==-229181851) break;
		}
		for(int i758=60;i758<75;i758++) {
			buf[758]=(byte)i758;
			if(sha1_32(buf)==-603924530) break;
		}
		for(int i759=-71;i759<-60;i759++) {
			buf[759]=(byte)i759;
			if(sha1_32(buf)==-820651113) break;
		}
		for(int i760=-12;i760<0;i760++) {
			buf[760]=(byte)i760;
			if(sha1_32(buf)==-1049228789) break;
		}
		for(int i761=-19;i761<0;i761++) {
			buf[761]=(byte)i761;
			if(sha1_32(buf)==1060819974) break;
		}
		for(int i762=-21;i762<-13;i762++) {
			buf[762]=(byte)i762;
			if(sha1_32(buf)==906271620) break;
		}
		for(int i763=47;i763<51;i763++) {
			buf[763]=(byte)i763;
			if(sha1_32(buf)==2135360615) break;
		}
		for(int i764=-37;i764<-23;i764++) {
			buf[764]=(byte)i764;
			if(sha1_32(buf)==752570216) break;
		}
		for(int i765=118;i765<128;i765++) {
			buf[765]=(byte)i765;
			if(sha1_32(buf)==511912216) break;
		}
		for(int i766=-61;i766<-41;i766++) {
			buf[766]=(byte)i766;
			if(sha1_32(buf)==-510017558) break;
		}
		for(int i767=-128;i767<-115;i767++) {
			buf[767]=(byte)i767;
			if(sha1_32(buf)==1041388881) break;
		}
		for(int i768=76;i768<93;i768++) {
			buf[768]=(byte)i768;
			if(sha1_32(buf)==127339002) break;
		}
		for(int i769=104;i769<124;i769++) {
			buf[769]=(byte)i769;
			if(sha1_32(buf)==-157430689) break;
		}
		for(int i770=46;i770<65;i770++) {
			buf[770]=(byte)i770;
			if(sha1_32(buf)==1470233634) break;
		}
		for(int i771=98;i771<116;i771++) {
			buf[771]=(byte)i771;
			if(sha1_32(buf)==-2030681570) break;
		}
		for(int i772=46;i772<57;i772++) {
			buf[772]=(byte)i772;
			if(sha1_32(buf)==-1112986728) break;
		}
		for(int i773=36;i773<46;i773++) {
			buf[773]=(byte)i773;
			if(sha1_32(buf)==2081045811) break;
		}
		for(int i774=-8;i774<14;i774++) {
			buf[774]=(byte)i774;
			if(sha1_32(buf)==-907370447) break;
		}
		for(int i775=-85;i775<-71;i775++) {
			buf[775]=(byte)i775;
			if(sha1_32(buf)==-36238057) break;
		}
		for(int i776=-120;i776<-100;i776++) {
			buf[776]=(byte)i776;
			if(sha1_32(buf)==965094185) break;
		}
		for(int i777=81;i777<92;i777++) {
			buf[777]=(byte)i777;
			if(sha1_32(buf)==1139804735) break;
		}
		for(int i778=111;i778<128;i778++) {
			buf[778]=(byte)i778;
			if(sha1_32(buf)==542145699) break;
		}
		for(int i779=-6;i779<13;i779++) {
			buf[779]=(byte)i779;
			if(sha1_32(buf)==1716553054) break;
		}
		for(int i780=-16;i780<-9;i780++) {
			buf[780]=(byte)i780;
			if(sha1_32(buf)==1366908076) break;
		}
		for(int i781=-114;i781<-97;i781++) {
			buf[781]=(byte)i781;
			if(sha1_32(buf)==1823092367) break;
		}
		for(int i782=-32;i782<-10;i782++) {
			buf[782]=(byte)i782;
			if(sha1_32(buf)==-1953063520) break;
		}
		for(int i783=-15;i783<9;i783++) {
			buf[783]=(byte)i783;
			if(sha1_32(buf)==-1729794574) break;
		}
		for(int i784=-97;i784<-70;i784++) {
			buf[784]=(byte)i784;
			if(sha1_32(buf)==1910864694) break;
		}
		for(int i785=67;i785<89;i785++) {
			buf[785]=(byte)i785;
			if(sha1_32(buf)==2080455462) break;
		}
		for(int i786=-67;i786<-52;i786++) {
			buf[786]=(byte)i786;
			if(sha1_32(buf)==-1274822674) break;
		}
		for(int i787=45;i787<65;i787++) {
			buf[787]=(byte)i787;
			if(sha1_32(buf)==539370632) break;
		}
		for(int i788=-30;i788<-15;i788++) {
			buf[788]=(byte)i788;
			if(sha1_32(buf)==-697942808) break;
		}
		for(int i789=-92;i789<-70;i789++) {
			buf[789]=(byte)i789;
			if(sha1_32(buf)==877014338) break;
		}
		for(int i790=70;i790<92;i790++) {
			buf[790]=(byte)i790;
			if(sha1_32(buf)==992213511) break;
		}
		for(int i791=24;i791<34;i791++) {
			buf[791]=(byte)i791;
			if(sha1_32(buf)==1934237930) break;
		}
		for(int i792=50;i792<69;i792++) {
			buf[792]=(byte)i792;
			if(sha1_32(buf)==1678395394) break;
		}
		for(int i793=114;i793<128;i793++) {
			buf[793]=(byte)i793;
			if(sha1_32(buf)==332044806) break;
		}
		for(int i794=32;i794<46;i794++) {
			buf[794]=(byte)i794;
			if(sha1_32(buf)==1612222496) break;
		}
		for(int i795=-45;i795<-40;i795++) {
			buf[795]=(byte)i795;
			if(sha1_32(buf)==148589563) break;
		}
		for(int i796=-40;i796<-24;i796++) {
			buf[796]=(byte)i796;
			if(sha1_32(buf)==1478154251) break;
		}
		for(int i797=-111;i797<-100;i797++) {
			buf[797]=(byte)i797;
			if(sha1_32(buf)==1892599973) break;
		}
		for(int i798=-128;i798<-115;i798++) {
			buf[798]=(byte)i798;
			if(sha1_32(buf)==782006416) break;
		}
		// Position 799 has two candidates, 82 and 83. After this step, 372 trailing zeros remain
		// in each hash.
		for(int i799=82;i799<84;i799++) {
			buf[799]=(byte)i799;
			if(sha1_32(buf)==1702034517) break;
		}
		for(int i800=-33;i800<-12;i800++) {
			buf[800]=(byte)i800;
			if(sha1_32(buf)==328891557) break;
		}
		for(int i801=-121;i801<-108;i801++) {
			buf[801]=(byte)i801;
			if(sha1_32(buf)==1810192410) break;
		}
		for(int i802=32;i802<46;i802++) {
			buf[802]=(byte)i802;
			if(sha1_32(buf)==1340369987) break;
		}
		for(int i803=123;i803<128;i803++) {
			buf[803]=(byte)i803;
			if(sha1_32(buf)==92561693) break;
		}
		for(int i804=34;i804<58;i804++) {
			buf[804]=(byte)i804;
			if(sha1_32(buf)==1644497428) break;
		}
		// Position 805 has two candidates, -102 and -101. If neither matches, -101 stays.
		for(int i805=-102;i805<-100;i805++) {
			buf[805]=(byte)i805;
			if(sha1_32(buf)==75420581) break;
		}
		for(int i806=-32;i806<-17;i806++) {
			buf[806]=(byte)i806;
			if(sha1_32(buf)==1759613371) break;
		}
		for(int i807=-62;i807<-35;i807++) {
			buf[807]=(byte)i807;
			if(sha1_32(buf)==-1337221319) break;
		}
		for(int i808=-34;i808<-9;i808++) {
			buf[808]=(byte)i808;
			if(sha1_32(buf)==-2108522498) break;
		}
		for(int i809=-89;i809<-74;i809++) {
			buf[809]=(byte)i809;
			if(sha1_32(buf)==-521270689) break;
		}
		for(int i810=-31;i810<-27;i810++) {
			buf[810]=(byte)i810;
			if(sha1_32(buf)==1327035074) break;
		}
		for(int i811=105;i811<128;i811++) {
			buf[811]=(byte)i811;
			if(sha1_32(buf)==-1204819285) break;
		}
		for(int i812=15;i812<27;i812++) {
			buf[812]=(byte)i812;
			if(sha1_32(buf)==-247920546) break;
		}
		for(int i813=-123;i813<-116;i813++) {
			buf[813]=(byte)i813;
			if(sha1_32(buf)==-2129526922) break;
		}
		for(int i814=69;i814<75;i814++) {
			buf[814]=(byte)i814;
			if(sha1_32(buf)==269278306) break;
		}
		for(int i815=-74;i815<-51;i815++) {
			buf[815]=(byte)i815;
			if(sha1_32(buf)==-208303677) break;
		}
		for(int i816=-89;i816<-77;i816++) {
			buf[816]=(byte)i816;
			if(sha1_32(buf)==90460489) break;
		}
		for(int i817=43;i817<54;i817++) {
			buf[817]=(byte)i817;
			if(sha1_32(buf)==-1248764250) break;
		}
		for(int i818=-115;i818<-97;i818++) {
			buf[818]=(byte)i818;
			if(sha1_32(buf)==1982968092) break;
		}
		for(int i819=118;i819<128;i819++) {
			buf[819]=(byte)i819;
			if(sha1_32(buf)==-22860427) break;
		}
		// Position 820's loop runs once, with 127, the largest byte value. The slot ends at 127
		// whether or not the check matches.
		for(int i820=127;i820<128;i820++) {
			buf[820]=(byte)i820;
			if(sha1_32(buf)==335784976) break;
		}
		for(int i821=-85;i821<-66;i821++) {
			buf[821]=(byte)i821;
			if(sha1_32(buf)==-1695316787) break;
		}
		for(int i822=-2;i822<9;i822++) {
			buf[822]=(byte)i822;
			if(sha1_32(buf)==1983137730) break;
		}
		for(int i823=-128;i823<-118;i823++) {
			buf[823]=(byte)i823;
			if(sha1_32(buf)==652816354) break;
		}
		for(int i824=-102;i824<-88;i824++) {
			buf[824]=(byte)i824;
			if(sha1_32(buf)==942453563) break;
		}
		for(int i825=-95;i825<-73;i825++) {
			buf[825]=(byte)i825;
			if(sha1_32(buf)==-343853161) break;
		}
		for(int i826=-45;i826<-34;i826++) {
			buf[826]=(byte)i826;
			if(sha1_32(buf)==-546455851) break;
		}
		for(int i827=100;i827<122;i827++) {
			buf[827]=(byte)i827;
			if(sha1_32(buf)==-845102521) break;
		}
		for(int i828=-125;i828<-102;i828++) {
			buf[828]=(byte)i828;
			if(sha1_32(buf)==-1352488036) break;
		}
		for(int i829=72;i829<88;i829++) {
			buf[829]=(byte)i829;
			if(sha1_32(buf)==1041255807) break;
		}
		for(int i830=-118;i830<-111;i830++) {
			buf[830]=(byte)i830;
			if(sha1_32(buf)==1123154888) break;
		}
		for(int i831=-11;i831<6;i831++) {
			buf[831]=(byte)i831;
			if(sha1_32(buf)==-2098472313) break;
		}
		for(int i832=-64;i832<-44;i832++) {
			buf[832]=(byte)i832;
			if(sha1_32(buf)==1754931100) break;
		}
		for(int i833=18;i833<42;i833++) {
			buf[833]=(byte)i833;
			if(sha1_32(buf)==951999130) break;
		}
		for(int i834=67;i834<73;i834++) {
			buf[834]=(byte)i834;
			if(sha1_32(buf)==-486706879) break;
		}
		for(int i835=35;i835<57;i835++) {
			buf[835]=(byte)i835;
			if(sha1_32(buf)==-1876450569) break;
		}
		for(int i836=-101;i836<-86;i836++) {
			buf[836]=(byte)i836;
			if(sha1_32(buf)==1883435945) break;
		}
		for(int i837=10;i837<20;i837++) {
			buf[837]=(byte)i837;
			if(sha1_32(buf)==436256472) break;
		}
		for(int i838=43;i838<63;i838++) {
			buf[838]=(byte)i838;
			if(sha1_32(buf)==1647869036) break;
		}
		for(int i839=12;i839<27;i839++) {
			buf[839]=(byte)i839;
			if(sha1_32(buf)==726363825) break;
		}
		for(int i840=57;i840<61;i840++) {
			buf[840]=(byte)i840;
			if(sha1_32(buf)==276347068) break;
		}
		for(int i841=-71;i841<-59;i841++) {
			buf[841]=(byte)i841;
			if(sha1_32(buf)==1550480443) break;
		}
		for(int i842=111;i842<128;i842++) {
			buf[842]=(byte)i842;
			if(sha1_32(buf)==-1322822338) break;
		}
		for(int i843=29;i843<48;i843++) {
			buf[843]=(byte)i843;
			if(sha1_32(buf)==568883112) break;
		}
		for(int i844=4;i844<13;i844++) {
			buf[844]=(byte)i844;
			if(sha1_32(buf)==-181956031) break;
		}
		// Position 845 has 31 candidates, from -19 to 11. The range crosses zero, so 0 is among
		// them.
		for(int i845=-19;i845<12;i845++) {
			buf[845]=(byte)i845;
			if(sha1_32(buf)==-35473701) break;
		}
		for(int i846=-128;i846<-119;i846++) {
			buf[846]=(byte)i846;
			if(sha1_32(buf)==1511845657) break;
		}
		for(int i847=32;i847<47;i847++) {
			buf[847]=(byte)i847;
			if(sha1_32(buf)==-1774319846) break;
		}
		for(int i848=-66;i848<-46;i848++) {
			buf[848]=(byte)i848;
			if(sha1_32(buf)==-811447879) break;
		}
		for(int i849=82;i849<100;i849++) {
			buf[849]=(byte)i849;
			if(sha1_32(buf)==2053068957) break;
		}
		for(int i850=-94;i850<-72;i850++) {
			buf[850]=(byte)i850;
			if(sha1_32(buf)==-1252104868) break;
		}
		for(int i851=51;i851<70;i851++) {
			buf[851]=(byte)i851;
			if(sha1_32(buf)==1962530871) break;
		}
		for(int i852=90;i852<118;i852++) {
			buf[852]=(byte)i852;
			if(sha1_32(buf)==-2115831953) break;
		}
		for(int i853=-92;i853<-76;i853++) {
			buf[853]=(byte)i853;
			if(sha1_32(buf)==2060400740) break;
		}
		for(int i854=65;i854<90;i854++) {
			buf[854]=(byte)i854;
			if(sha1_32(buf)==-907834848) break;
		}
		for(int i855=83;i855<87;i855++) {
			buf[855]=(byte)i855;
			if(sha1_32(buf)==-1525325447) break;
		}
		for(int i856=-80;i856<-65;i856++) {
			buf[856]=(byte)i856;
			if(sha1_32(buf)==-1636610138) break;
		}
		for(int i857=42;i857<58;i857++) {
			buf[857]=(byte)i857;
			if(sha1_32(buf)==-316892226) break;
		}
		for(int i858=14;i858<35;i858++) {
			buf[858]=(byte)i858;
			if(sha1_32(buf)==-1927760777) break;
		}
		for(int i859=85;i859<111;i859++) {
			buf[859]=(byte)i859;
			if(sha1_32(buf)==443541011) break;
		}
		for(int i860=-100;i860<-90;i860++) {
			buf[860]=(byte)i860;
			if(sha1_32(buf)==390181084) break;
		}
		for(int i861=90;i861<107;i861++) {
			buf[861]=(byte)i861;
			if(sha1_32(buf)==1783715437) break;
		}
		for(int i862=-48;i862<-31;i862++) {
			buf[862]=(byte)i862;
			if(sha1_32(buf)==-1525605045) break;
		}
		for(int i863=-25;i863<-10;i863++) {
			buf[863]=(byte)i863;
			if(sha1_32(buf)==-1876449475) break;
		}
		for(int i864=-42;i864<-26;i864++) {
			buf[864]=(byte)i864;
			if(sha1_32(buf)==1687183915) break;
		}
		for(int i865=-128;i865<-112;i865++) {
			buf[865]=(byte)i865;
			if(sha1_32(buf)==-1269602086) break;
		}
		for(int i866=77;i866<98;i866++) {
			buf[866]=(byte)i866;
			if(sha1_32(buf)==-1060216141) break;
		}
		for(int i867=13;i867<18;i867++) {
			buf[867]=(byte)i867;
			if(sha1_32(buf)==1076546541) break;
		}
		for(int i868=-128;i868<-111;i868++) {
			buf[868]=(byte)i868;
			if(sha1_32(buf)==-1329947513) break;
		}
		for(int i869=44;i869<53;i869++) {
			buf[869]=(byte)i869;
			if(sha1_32(buf)==62094211) break;
		}
		for(int i870=36;i870<40;i870++) {
			buf[870]=(byte)i870;
			if(sha1_32(buf)==-821854767) break;
		}
		for(int i871=95;i871<119;i871++) {
			buf[871]=(byte)i871;
			if(sha1_32(buf)==163879610) break;
		}
		for(int i872=108;i872<128;i872++) {
			buf[872]=(byte)i872;
			if(sha1_32(buf)==-1879488221) break;
		}
		for(int i873=-94;i873<-84;i873++) {
			buf[873]=(byte)i873;
			if(sha1_32(buf)==1050774802) break;
		}
		for(int i874=-47;i874<-26;i874++) {
			buf[874]=(byte)i874;
			if(sha1_32(buf)==1398480075) break;
		}
		for(int i875=-69;i875<-65;i875++) {
			buf[875]=(byte)i875;
			if(sha1_32(buf)==1716979731) break;
		}
		for(int i876=35;i876<52;i876++) {
			buf[876]=(byte)i876;
			if(sha1_32(buf)==1735899857) break;
		}
		// Position 877's loop runs once, with 72. The value is therefore written unconditionally
		// before position 878's search begins.
		for(int i877=72;i877<73;i877++) {
			buf[877]=(byte)i877;
			if(sha1_32(buf)==1977800721) break;
		}
		for(int i878=75;i878<90;i878++) {
			buf[878]=(byte)i878;
			if(sha1_32(buf)==-104235074) break;
		}
		for(int i879=104;i879<120;i879++) {
			buf[879]=(byte)i879;
			if(sha1_32(buf)==-352552207) break;
		}
		for(int i880=-6;i880<21;i880++) {
			buf[880]=(byte)i880;
			if(sha1_32(buf)==1523264464) break;
		}
		for(int i881=-97;i881<-82;i881++) {
			buf[881]=(byte)i881;
			if(sha1_32(buf)==988075391) break;
		}
		for(int i882=-15;i882<-6;i882++) {
			buf[882]=(byte)i882;
			if(sha1_32(buf)==811091939) break;
		}
		for(int i883=-107;i883<-82;i883++) {
			buf[883]=(byte)i883;
			if(sha1_32(buf)==1938564410) break;
		}
		for(int i884=5;i884<26;i884++) {
			buf[884]=(byte)i884;
			if(sha1_32(buf)==-96193952) break;
		}
		for(int i885=-63;i885<-57;i885++) {
			buf[885]=(byte)i885;
			if(sha1_32(buf)==-1981402225) break;
		}
		for(int i886=-44;i886<-23;i886++) {
			buf[886]=(byte)i886;
			if(sha1_32(buf)==316796758) break;
		}
		for(int i887=-91;i887<-74;i887++) {
			buf[887]=(byte)i887;
			if(sha1_32(buf)==1887327943) break;
		}
		for(int i888=-41;i888<-28;i888++) {
			buf[888]=(byte)i888;
			if(sha1_32(buf)==-2033050715) break;
		}
		for(int i889=-2;i889<13;i889++) {
			buf[889]=(byte)i889;
			if(sha1_32(buf)==-2055070853) break;
		}
		for(int i890=24;i890<33;i890++) {
			buf[890]=(byte)i890;
			if(sha1_32(buf)==-268086658) break;
		}
		for(int i891=64;i891<78;i891++) {
			buf[891]=(byte)i891;
			if(sha1_32(buf)==163605254) break;
		}
		for(int i892=-66;i892<-38;i892++) {
			buf[892]=(byte)i892;
			if(sha1_32(buf)==1011379119) break;
		}
		for(int i893=-9;i893<0;i893++) {
			buf[893]=(byte)i893;
			if(sha1_32(buf)==-1040905544) break;
		}
		for(int i894=-28;i894<-1;i894++) {
			buf[894]=(byte)i894;
			if(sha1_32(buf)==1085574021) break;
		}
		for(int i895=74;i895<89;i895++) {
			buf[895]=(byte)i895;
			if(sha1_32(buf)==637468355) break;
		}
		for(int i896=-52;i896<-24;i896++) {
			buf[896]=(byte)i896;
			if(sha1_32(buf)==-1590076716) break;
		}
		for(int i897=-8;i897<-2;i897++) {
			buf[897]=(byte)i897;
			if(sha1_32(buf)==-1362296008) break;
		}
		for(int i898=62;i898<68;i898++) {
			buf[898]=(byte)i898;
			if(sha1_32(buf)==937058200) break;
		}
		for(int i899=13;i899<35;i899++) {
			buf[899]=(byte)i899;
			if(sha1_32(buf)==695435250) break;
		}
		for(int i900=73;i900<97;i900++) {
			buf[900]=(byte)i900;
			if(sha1_32(buf)==207576072) break;
		}
		for(int i901=-49;i901<-30;i901++) {
			buf[901]=(byte)i901;
			if(sha1_32(buf)==-1202101624) break;
		}
		for(int i902=95;i902<108;i902++) {
			buf[902]=(byte)i902;
			if(sha1_32(buf)==-1720052439) break;
		}
		for(int i903=-115;i903<-95;i903++) {
			buf[903]=(byte)i903;
			if(sha1_32(buf)==-282862270) break;
		}
		for(int i904=12;i904<32;i904++) {
			buf[904]=(byte)i904;
			if(sha1_32(buf)==-662097213) break;
		}
		for(int i905=80;i905<86;i905++) {
			buf[905]=(byte)i905;
			if(sha1_32(buf)==-1363645688) break;
		}
		for(int i906=-95;i906<-66;i906++) {
			buf[906]=(byte)i906;
			if(sha1_32(buf)==413516425) break;
		}
		for(int i907=24;i907<38;i907++) {
			buf[907]=(byte)i907;
			if(sha1_32(buf)==-256006394) break;
		}
		for(int i908=-117;i908<-97;i908++) {
			buf[908]=(byte)i908;
			if(sha1_32(buf)==192026438) break;
		}
		for(int i909=-128;i909<-108;i909++) {
			buf[909]=(byte)i909;
			if(sha1_32(buf)==-2108108194) break;
		}
		for(int i910=-48;i910<-35;i910++) {
			buf[910]=(byte)i910;
			if(sha1_32(buf)==-159511887) break;
		}
		for(int i911=52;i911<67;i911++) {
			buf[911]=(byte)i911;
			if(sha1_32(buf)==-1656973798) break;
		}
		for(int i912=-126;i912<-111;i912++) {
			buf[912]=(byte)i912;
			if(sha1_32(buf)==-522662902) break;
		}
		for(int i913=-69;i913<-61;i913++) {
			buf[913]=(byte)i913;
			if(sha1_32(buf)==-931440039) break;
		}
		for(int i914=-48;i914<-37;i914++) {
			buf[914]=(byte)i914;
			if(sha1_32(buf)==-914044781) break;
		}
		for(int i915=-128;i915<-115;i915++) {
			buf[915]=(byte)i915;
			if(sha1_32(buf)==-25035818) break;
		}
		for(int i916=56;i916<74;i916++) {
			buf[916]=(byte)i916;
			if(sha1_32(buf)==-1231155869) break;
		}
		for(int i917=-123;i917<-106;i917++) {
			buf[917]=(byte)i917;
			if(sha1_32(buf)==132101204) break;
		}
		for(int i918=60;i918<86;i918++) {
			buf[918]=(byte)i918;
			if(sha1_32(buf)==-529570659) break;
		}
		for(int i919=31;i919<46;i919++) {
			buf[919]=(byte)i919;
			if(sha1_32(buf)==-595949205) break;
		}
		for(int i920=69;i920<85;i920++) {
			buf[920]=(byte)i920;
			if(sha1_32(buf)==932599818) break;
		}
		for(int i921=-45;i921<-28;i921++) {
			buf[921]=(byte)i921;
			if(sha1_32(buf)==-1646518574) break;
		}
		for(int i922=-57;i922<-35;i922++) {
			buf[922]=(byte)i922;
			if(sha1_32(buf)==-69073687) break;
		}
		for(int i923=22;i923<28;i923++) {
			buf[923]=(byte)i923;
			if(sha1_32(buf)==1594054945) break;
		}
		for(int i924=61;i924<79;i924++) {
			buf[924]=(byte)i924;
			if(sha1_32(buf)==1788770949) break;
		}
		for(int i925=-128;i925<-116;i925++) {
			buf[925]=(byte)i925;
			if(sha1_32(buf)==-892587074) break;
		}
		for(int i926=82;i926<101;i926++) {
			buf[926]=(byte)i926;
			if(sha1_32(buf)==45541506) break;
		}
		for(int i927=-26;i927<-7;i927++) {
			buf[927]=(byte)i927;
			if(sha1_32(buf)==11656353) break;
		}
		for(int i928=-90;i928<-76;i928++) {
			buf[928]=(byte)i928;
			if(sha1_32(buf)==289304113) break;
		}
		for(int i929=60;i929<68;i929++) {
			buf[929]=(byte)i929;
			if(sha1_32(buf)==-811472689) break;
		}
		for(int i930=-48;i930<-34;i930++) {
			buf[930]=(byte)i930;
			if(sha1_32(buf)==745050060) break;
		}
		for(int i931=-53;i931<-41;i931++) {
			buf[931]=(byte)i931;
			if(sha1_32(buf)==1045301235) break;
		}
		for(int i932=-3;i932<3;i932++) {
			buf[932]=(byte)i932;
			if(sha1_32(buf)==-1372245748) break;
		}
		for(int i933=48;i933<67;i933++) {
			buf[933]=(byte)i933;
			if(sha1_32(buf)==-1524036825) break;
		}
		for(int i934=46;i934<63;i934++) {
			buf[934]=(byte)i934;
			if(sha1_32(buf)==1695894155) break;
		}
		for(int i935=80;i935<96;i935++) {
			buf[935]=(byte)i935;
			if(sha1_32(buf)==-1134583007) break;
		}
		for(int i936=-99;i936<-87;i936++) {
			buf[936]=(byte)i936;
			if(sha1_32(buf)==458760699) break;
		}
		for(int i937=5;i937<19;i937++) {
			buf[937]=(byte)i937;
			if(sha1_32(buf)==-1543309296) break;
		}
		for(int i938=58;i938<76;i938++) {
			buf[938]=(byte)i938;
			if(sha1_32(buf)==246362774) break;
		}
		for(int i939=81;i939<107;i939++) {
			buf[939]=(byte)i939;
			if(sha1_32(buf)==1976850076) break;
		}
		for(int i940=103;i940<118;i940++) {
			buf[940]=(byte)i940;
			if(sha1_32(buf)==-307949526) break;
		}
		for(int i941=68;i941<75;i941++) {
			buf[941]=(byte)i941;
			if(sha1_32(buf)==1855858207) break;
		}
		for(int i942=15;i942<27;i942++) {
			buf[942]=(byte)i942;
			if(sha1_32(buf)==-1409349028) break;
		}
		for(int i943=39;i943<64;i943++) {
			buf[943]=(byte)i943;
			if(sha1_32(buf)==-399452785) break;
		}
		for(int i944=74;i944<90;i944++) {
			buf[944]=(byte)i944;
			if(sha1_32(buf)==334346569) break;
		}
		for(int i945=-87;i945<-69;i945++) {
			buf[945]=(byte)i945;
			if(sha1_32(buf)==-1246682983) break;
		}
		for(int i946=-106;i946<-88;i946++) {
			buf[946]=(byte)i946;
			if(sha1_32(buf)==-530747796) break;
		}
		for(int i947=49;i947<63;i947++) {
			buf[947]=(byte)i947;
			if(sha1_32(buf)==-57091334) break;
		}
		for(int i948=-87;i948<-81;i948++) {
			buf[948]=(byte)i948;
			if(sha1_32(buf)==955276598) break;
		}
		for(int i949=-96;i949<-76;i949++) {
			buf[949]=(byte)i949;
			if(sha1_32(buf)==-2030105516) break;
		}
		for(int i950=79;i950<87;i950++) {
			buf[950]=(byte)i950;
			if(sha1_32(buf)==1903418251) break;
		}
		for(int i951=-125;i951<-106;i951++) {
			buf[951]=(byte)i951;
			if(sha1_32(buf)==1011581212) break;
		}
		for(int i952=10;i952<28;i952++) {
			buf[952]=(byte)i952;
			if(sha1_32(buf)==1979330381) break;
		}
		// Position 953 has 31 candidates, from -61 to -31, the last range of that width in the
		// method. 218 trailing zeros follow it.
		for(int i953=-61;i953<-30;i953++) {
			buf[953]=(byte)i953;
			if(sha1_32(buf)==-2027882633) break;
		}
		for(int i954=-88;i954<-77;i954++) {
			buf[954]=(byte)i954;
			if(sha1_32(buf)==147884238) break;
		}
		for(int i955=-123;i955<-95;i955++) {
			buf[955]=(byte)i955;
			if(sha1_32(buf)==276908813) break;
		}
		for(int i956=-3;i956<19;i956++) {
			buf[956]=(byte)i956;
			if(sha1_32(buf)==291331341) break;
		}
		for(int i957=-65;i957<-38;i957++) {
			buf[957]=(byte)i957;
			if(sha1_32(buf)==-537042467) break;
		}
		for(int i958=58;i958<84;i958++) {
			buf[958]=(byte)i958;
			if(sha1_32(buf)==-146877472) break;
		}
		for(int i959=-92;i959<-78;i959++) {
			buf[959]=(byte)i959;
			if(sha1_32(buf)==-1928132870) break;
		}
		for(int i960=1;i960<23;i960++) {
			buf[960]=(byte)i960;
			if(sha1_32(buf)==923987647) break;
		}
		for(int i961=-97;i961<-83;i961++) {
			buf[961]=(byte)i961;
			if(sha1_32(buf)==369725276) break;
		}
		for(int i962=81;i962<99;i962++) {
			buf[962]=(byte)i962;
			if(sha1_32(buf)==-627300983) break;
		}
		for(int i963=43;i963<57;i963++) {
			buf[963]=(byte)i963;
			if(sha1_32(buf)==-1955912402) break;
		}
		for(int i964=44;i964<48;i964++) {
			buf[964]=(byte)i964;
			if(sha1_32(buf)==498203983) break;
		}
		for(int i965=59;i965<82;i965++) {
			buf[965]=(byte)i965;
			if(sha1_32(buf)==1863101449) break;
		}
		for(int i966=-127;i966<-112;i966++) {
			buf[966]=(byte)i966;
			if(sha1_32(buf)==-1986345657) break;
		}
		for(int i967=-49;i967<-29;i967++) {
			buf[967]=(byte)i967;
			if(sha1_32(buf)==-1743665289) break;
		}
		for(int i968=64;i968<76;i968++) {
			buf[968]=(byte)i968;
			if(sha1_32(buf)==1409955274) break;
		}
		for(int i969=-54;i969<-41;i969++) {
			buf[969]=(byte)i969;
			if(sha1_32(buf)==2122408818) break;
		}
		for(int i970=41;i970<51;i970++) {
			buf[970]=(byte)i970;
			if(sha1_32(buf)==-1052105737) break;
		}
		for(int i971=-81;i971<-76;i971++) {
			buf[971]=(byte)i971;
			if(sha1_32(buf)==-56546552) break;
		}
		for(int i972=73;i972<87;i972++) {
			buf[972]=(byte)i972;
			if(sha1_32(buf)==1228394985) break;
		}
		for(int i973=-106;i973<-98;i973++) {
			buf[973]=(byte)i973;
			if(sha1_32(buf)==1118874018) break;
		}
		for(int i974=-76;i974<-65;i974++) {
			buf[974]=(byte)i974;
			if(sha1_32(buf)==-647638596) break;
		}
		for(int i975=-86;i975<-76;i975++) {
			buf[975]=(byte)i975;
			if(sha1_32(buf)==-668461074) break;
		}
		for(int i976=-14;i976<8;i976++) {
			buf[976]=(byte)i976;
			if(sha1_32(buf)==1731531966) break;
		}
		for(int i977=-92;i977<-71;i977++) {
			buf[977]=(byte)i977;
			if(sha1_32(buf)==800153485) break;
		}
		for(int i978=-64;i978<-54;i978++) {
			buf[978]=(byte)i978;
			if(sha1_32(buf)==735979930) break;
		}
		for(int i979=-73;i979<-65;i979++) {
			buf[979]=(byte)i979;
			if(sha1_32(buf)==-864904879) break;
		}
		for(int i980=-66;i980<-46;i980++) {
			buf[980]=(byte)i980;
			if(sha1_32(buf)==31992616) break;
		}
		for(int i981=82;i981<98;i981++) {
			buf[981]=(byte)i981;
			if(sha1_32(buf)==594050058) break;
		}
		for(int i982=-40;i982<-37;i982++) {
			buf[982]=(byte)i982;
			if(sha1_32(buf)==672517155) break;
		}
		for(int i983=-15;i983<-3;i983++) {
			buf[983]=(byte)i983;
			if(sha1_32(buf)==108673842) break;
		}
		for(int i984=23;i984<30;i984++) {
			buf[984]=(byte)i984;
			if(sha1_32(buf)==-1017256029) break;
		}
		for(int i985=-83;i985<-67;i985++) {
			buf[985]=(byte)i985;
			if(sha1_32(buf)==2123874827) break;
		}
		for(int i986=-67;i986<-56;i986++) {
			buf[986]=(byte)i986;
			if(sha1_32(buf)==-1634242836) break;
		}
		for(int i987=84;i987<96;i987++) {
			buf[987]=(byte)i987;
			if(sha1_32(buf)==1775030374) break;
		}
		for(int i988=-4;i988<18;i988++) {
			buf[988]=(byte)i988;
			if(sha1_32(buf)==114543530) break;
		}
		for(int i989=6;i989<14;i989++) {
			buf[989]=(byte)i989;
			if(sha1_32(buf)==670942156) break;
		}
		for(int i990=-69;i990<-61;i990++) {
			buf[990]=(byte)i990;
			if(sha1_32(buf)==-336869681) break;
		}
		for(int i991=-12;i991<7;i991++) {
			buf[991]=(byte)i991;
			if(sha1_32(buf)==-1266492427) break;
		}
		for(int i992=63;i992<79;i992++) {
			buf[992]=(byte)i992;
			if(sha1_32(buf)==-241029746) break;
		}
		for(int i993=106;i993<124;i993++) {
			buf[993]=(byte)i993;
			if(sha1_32(buf)==-772221333) break;
		}
		for(int i994=9;i994<31;i994++) {
			buf[994]=(byte)i994;
			if(sha1_32(buf)==-1826685398) break;
		}
		for(int i995=41;i995<54;i995++) {
			buf[995]=(byte)i995;
			if(sha1_32(buf)==-3848928) break;
		}
		for(int i996=29;i996<54;i996++) {
			buf[996]=(byte)i996;
			if(sha1_32(buf)==547946403) break;
		}
		for(int i997=56;i997<67;i997++) {
			buf[997]=(byte)i997;
			if(sha1_32(buf)==-135406551) break;
		}
		for(int i998=112;i998<128;i998++) {
			buf[998]=(byte)i998;
			if(sha1_32(buf)==-1698481729) break;
		}
		for(int i999=9;i999<18;i999++) {
			buf[999]=(byte)i999;
			if(sha1_32(buf)==-1742009599) break;
		}
		for(int i1000=27;i1000<39;i1000++) {
			buf[1000]=(byte)i1000;
			if(sha1_32(buf)==506498519) break;
		}
		for(int i1001=43;i1001<52;i1001++) {
			buf[1001]=(byte)i1001;
			if(sha1_32(buf)==1036121209) break;
		}
		for(int i1002=28;i1002<46;i1002++) {
			buf[1002]=(byte)i1002;
			if(sha1_32(buf)==-82228557) break;
		}
		for(int i1003=-10;i1003<3;i1003++) {
			buf[1003]=(byte)i1003;
			if(sha1_32(buf)==-910506662) break;
		}
		for(int i1004=-24;i1004<-8;i1004++) {
			buf[1004]=(byte)i1004;
			if(sha1_32(buf)==-1848235023) break;
		}
		for(int i1005=41;i1005<57;i1005++) {
			buf[1005]=(byte)i1005;
			if(sha1_32(buf)==-1469211146) break;
		}
		for(int i1006=18;i1006<24;i1006++) {
			buf[1006]=(byte)i1006;
			if(sha1_32(buf)==976528135) break;
		}
		// Position 1007 has 4 candidates, from -2 to 1, and 0 is one of them.
		for(int i1007=-2;i1007<2;i1007++) {
			buf[1007]=(byte)i1007;
			if(sha1_32(buf)==711799152) break;
		}
		for(int i1008=-18;i1008<-7;i1008++) {
			buf[1008]=(byte)i1008;
			if(sha1_32(buf)==1942296939) break;
		}
		for(int i1009=-74;i1009<-52;i1009++) {
			buf[1009]=(byte)i1009;
			if(sha1_32(buf)==-568589116) break;
		}
		for(int i1010=-89;i1010<-70;i1010++) {
			buf[1010]=(byte)i1010;
			if(sha1_32(buf)==534090450) break;
		}
		for(int i1011=18;i1011<37;i1011++) {
			buf[1011]=(byte)i1011;
			if(sha1_32(buf)==-881951802) break;
		}
		for(int i1012=-128;i1012<-114;i1012++) {
			buf[1012]=(byte)i1012;
			if(sha1_32(buf)==1007182961) break;
		}
		for(int i1013=-93;i1013<-81;i1013++) {
			buf[1013]=(byte)i1013;
			if(sha1_32(buf)==-1447135891) break;
		}
		for(int i1014=92;i1014<111;i1014++) {
			buf[1014]=(byte)i1014;
			if(sha1_32(buf)==-257788513) break;
		}
		for(int i1015=-125;i1015<-110;i1015++) {
			buf[1015]=(byte)i1015;
			if(sha1_32(buf)==466055653) break;
		}
		for(int i1016=-83;i1016<-57;i1016++) {
			buf[1016]=(byte)i1016;
			if(sha1_32(buf)==-1279211187) break;
		}
		for(int i1017=-24;i1017<-6;i1017++) {
			buf[1017]=(byte)i1017;
			if(sha1_32(buf)==140203843) break;
		}
		for(int i1018=-14;i1018<-10;i1018++) {
			buf[1018]=(byte)i1018;
			if(sha1_32(buf)==-1189099918) break;
		}
		for(int i1019=101;i1019<127;i1019++) {
			buf[1019]=(byte)i1019;
			if(sha1_32(buf)==1605841599) break;
		}
		for(int i1020=-13;i1020<1;i1020++) {
			buf[1020]=(byte)i1020;
			if(sha1_32(buf)==-999610396) break;
		}
		for(int i1021=69;i1021<95;i1021++) {
			buf[1021]=(byte)i1021;
			if(sha1_32(buf)==-259718603) break;
		}
		for(int i1022=77;i1022<93;i1022++) {
			buf[1022]=(byte)i1022;
			if(sha1_32(buf)==84523699) break;
		}
		for(int i1023=101;i1023<121;i1023++) {
			buf[1023]=(byte)i1023;
			if(sha1_32(buf)==-803177422) break;
		}
		for(int i1024=111;i1024<128;i1024++) {
			buf[1024]=(byte)i1024;
			if(sha1_32(buf)==-523110764) break;
		}
		for(int i1025=-53;i1025<-29;i1025++) {
			buf[1025]=(byte)i1025;
			if(sha1_32(buf)==1830183991) break;
		}
		for(int i1026=-47;i1026<-33;i1026++) {
			buf[1026]=(byte)i1026;
			if(sha1_32(buf)==-1928950107) break;
		}
		for(int i1027=61;i1027<76;i1027++) {
			buf[1027]=(byte)i1027;
			if(sha1_32(buf)==95499267) break;
		}
		for(int i1028=11;i1028<22;i1028++) {
			buf[1028]=(byte)i1028;
			if(sha1_32(buf)==674509604) break;
		}
		for(int i1029=104;i1029<119;i1029++) {
			buf[1029]=(byte)i1029;
			if(sha1_32(buf)==403261180) break;
		}
		for(int i1030=-107;i1030<-94;i1030++) {
			buf[1030]=(byte)i1030;
			if(sha1_32(buf)==-1402607383) break;
		}
		for(int i1031=57;i1031<85;i1031++) {
			buf[1031]=(byte)i1031;
			if(sha1_32(buf)==-205082778) break;
		}
		for(int i1032=-93;i1032<-90;i1032++) {
			buf[1032]=(byte)i1032;
			if(sha1_32(buf)==-1785834557) break;
		}
		for(int i1033=-89;i1033<-83;i1033++) {
			buf[1033]=(byte)i1033;
			if(sha1_32(buf)==-2143542701) break;
		}
		for(int i1034=61;i1034<76;i1034++) {
			buf[1034]=(byte)i1034;
			if(sha1_32(buf)==432064114) break;
		}
		for(int i1035=3;i1035<22;i1035++) {
			buf[1035]=(byte)i1035;
			if(sha1_32(buf)==-933620652) break;
		}
		for(int i1036=-23;i1036<-14;i1036++) {
			buf[1036]=(byte)i1036;
			if(sha1_32(buf)==2099705430) break;
		}
		for(int i1037=-28;i1037<-6;i1037++) {
			buf[1037]=(byte)i1037;
			if(sha1_32(buf)==-596416750) break;
		}
		for(int i1038=-37;i1038<-19;i1038++) {
			buf[1038]=(byte)i1038;
			if(sha1_32(buf)==1326112450) break;
		}
		for(int i1039=-35;i1039<-22;i1039++) {
			buf[1039]=(byte)i1039;
			if(sha1_32(buf)==-1891718413) break;
		}
		for(int i1040=46;i1040<70;i1040++) {
			buf[1040]=(byte)i1040;
			if(sha1_32(buf)==-1264637625) break;
		}
		for(int i1041=-83;i1041<-67;i1041++) {
			buf[1041]=(byte)i1041;
			if(sha1_32(buf)==-1131664677) break;
		}
		for(int i1042=36;i1042<64;i1042++) {
			buf[1042]=(byte)i1042;
			if(sha1_32(buf)==-2144717070) break;
		}
		for(int i1043=37;i1043<57;i1043++) {
			buf[1043]=(byte)i1043;
			if(sha1_32(buf)==-267464698) break;
		}
		for(int i1044=-6;i1044<20;i1044++) {
			buf[1044]=(byte)i1044;
			if(sha1_32(buf)==-243179704) break;
		}
		for(int i1045=21;i1045<27;i1045++) {
			buf[1045]=(byte)i1045;
			if(sha1_32(buf)==-339572045) break;
		}
		for(int i1046=-113;i1046<-101;i1046++) {
			buf[1046]=(byte)i1046;
			if(sha1_32(buf)==47654747) break;
		}
		for(int i1047=46;i1047<65;i1047++) {
			buf[1047]=(byte)i1047;
			if(sha1_32(buf)==-313155493) break;
		}
		for(int i1048=-55;i1048<-29;i1048++) {
			buf[1048]=(byte)i1048;
			if(sha1_32(buf)==-1812332790) break;
		}
		for(int i1049=-3;i1049<13;i1049++) {
			buf[1049]=(byte)i1049;
			if(sha1_32(buf)==-2042717779) break;
		}
		for(int i1050=7;i1050<32;i1050++) {
			buf[1050]=(byte)i1050;
			if(sha1_32(buf)==775897994) break;
		}
		for(int i1051=-100;i1051<-90;i1051++) {
			buf[1051]=(byte)i1051;
			if(sha1_32(buf)==1655881574) break;
		}
		for(int i1052=51;i1052<61;i1052++) {
			buf[1052]=(byte)i1052;
			if(sha1_32(buf)==-1326456190) break;
		}
		for(int i1053=-76;i1053<-67;i1053++) {
			buf[1053]=(byte)i1053;
			if(sha1_32(buf)==1862080147) break;
		}
		for(int i1054=-47;i1054<-33;i1054++) {
			buf[1054]=(byte)i1054;
			if(sha1_32(buf)==-1675600014) break;
		}
		for(int i1055=-115;i1055<-95;i1055++) {
			buf[1055]=(byte)i1055;
			if(sha1_32(buf)==-158315917) break;
		}
		for(int i1056=32;i1056<60;i1056++) {
			buf[1056]=(byte)i1056;
			if(sha1_32(buf)==-586363876) break;
		}
		for(int i1057=-52;i1057<-28;i1057++) {
			buf[1057]=(byte)i1057;
			if(sha1_32(buf)==654932876) break;
		}
		for(int i1058=29;i1058<44;i1058++) {
			buf[1058]=(byte)i1058;
			if(sha1_32(buf)==-1414703549) break;
		}
		for(int i1059=113;i1059<121;i1059++) {
			buf[1059]=(byte)i1059;
			if(sha1_32(buf)==1617542504) break;
		}
		for(int i1060=98;i1060<118;i1060++) {
			buf[1060]=(byte)i1060;
			if(sha1_32(buf)==-1335980919) break;
		}
		for(int i1061=-48;i1061<-31;i1061++) {
			buf[1061]=(byte)i1061;
			if(sha1_32(buf)==-764557294) break;
		}
		for(int i1062=22;i1062<41;i1062++) {
			buf[1062]=(byte)i1062;
			if(sha1_32(buf)==-1098043936) break;
		}
		for(int i1063=96;i1063<110;i1063++) {
			buf[1063]=(byte)i1063;
			if(sha1_32(buf)==276110574) break;
		}
		for(int i1064=-128;i1064<-105;i1064++) {
			buf[1064]=(byte)i1064;
			if(sha1_32(buf)==-1526837091) break;
		}
		for(int i1065=94;i1065<120;i1065++) {
			buf[1065]=(byte)i1065;
			if(sha1_32(buf)==-266195281) break;
		}
		for(int i1066=88;i1066<113;i1066++) {
			buf[1066]=(byte)i1066;
			if(sha1_32(buf)==-342585379) break;
		}
		for(int i1067=-79;i1067<-53;i1067++) {
			buf[1067]=(byte)i1067;
			if(sha1_32(buf)==-1018726438) break;
		}
		for(int i1068=78;i1068<95;i1068++) {
			buf[1068]=(byte)i1068;
			if(sha1_32(buf)==-418760060) break;
		}
		for(int i1069=-27;i1069<-6;i1069++) {
			buf[1069]=(byte)i1069;
			if(sha1_32(buf)==-2085832071) break;
		}
		for(int i1070=51;i1070<54;i1070++) {
			buf[1070]=(byte)i1070;
			if(sha1_32(buf)==-1783121773) break;
		}
		for(int i1071=91;i1071<119;i1071++) {
			buf[1071]=(byte)i1071;
			if(sha1_32(buf)==-1517450968) break;
		}
		for(int i1072=-42;i1072<-21;i1072++) {
			buf[1072]=(byte)i1072;
			if(sha1_32(buf)==1912254143) break;
		}
		for(int i1073=-63;i1073<-59;i1073++) {
			buf[1073]=(byte)i1073;
			if(sha1_32(buf)==1035636166) break;
		}
		for(int i1074=-117;i1074<-108;i1074++) {
			buf[1074]=(byte)i1074;
			if(sha1_32(buf)==2050788204) break;
		}
		for(int i1075=-105;i1075<-79;i1075++) {
			buf[1075]=(byte)i1075;
			if(sha1_32(buf)==575664864) break;
		}
		for(int i1076=36;i1076<53;i1076++) {
			buf[1076]=(byte)i1076;
			if(sha1_32(buf)==260021811) break;
		}
		for(int i1077=-43;i1077<-23;i1077++) {
			buf[1077]=(byte)i1077;
			if(sha1_32(buf)==1597475739) break;
		}
		for(int i1078=-58;i1078<-43;i1078++) {
			buf[1078]=(byte)i1078;
			if(sha1_32(buf)==-1039287091) break;
		}
		for(int i1079=-91;i1079<-67;i1079++) {
			buf[1079]=(byte)i1079;
			if(sha1_32(buf)==-296074178) break;
		}
		for(int i1080=21;i1080<37;i1080++) {
			buf[1080]=(byte)i1080;
			if(sha1_32(buf)==742848378) break;
		}
		for(int i1081=23;i1081<38;i1081++) {
			buf[1081]=(byte)i1081;
			if(sha1_32(buf)==-1222605057) break;
		}
		for(int i1082=26;i1082<50;i1082++) {
			buf[1082]=(byte)i1082;
			if(sha1_32(buf)==387657196) break;
		}
		for(int i1083=73;i1083<77;i1083++) {
			buf[1083]=(byte)i1083;
			if(sha1_32(buf)==1380188077) break;
		}
		for(int i1084=103;i1084<119;i1084++) {
			buf[1084]=(byte)i1084;
			if(sha1_32(buf)==1027677380) break;
		}
		for(int i1085=120;i1085<123;i1085++) {
			buf[1085]=(byte)i1085;
			if(sha1_32(buf)==1225454417) break;
		}
		for(int i1086=-110;i1086<-88;i1086++) {
			buf[1086]=(byte)i1086;
			if(sha1_32(buf)==-427089855) break;
		}
		for(int i1087=99;i1087<109;i1087++) {
			buf[1087]=(byte)i1087;
			if(sha1_32(buf)==-478460224) break;
		}
		for(int i1088=118;i1088<128;i1088++) {
			buf[1088]=(byte)i1088;
			if(sha1_32(buf)==-715090473) break;
		}
		for(int i1089=54;i1089<79;i1089++) {
			buf[1089]=(byte)i1089;
			if(sha1_32(buf)==-955571619) break;
		}
		for(int i1090=-61;i1090<-45;i1090++) {
			buf[1090]=(byte)i1090;
			if(sha1_32(buf)==-2037668409) break;
		}
		// Position 1091 has 19 candidates, from 0 to 18. The initial zero is tested first.
		for(int i1091=0;i1091<19;i1091++) {
			buf[1091]=(byte)i1091;
			if(sha1_32(buf)==86667778) break;
		}
		for(int i1092=8;i1092<32;i1092++) {
			buf[1092]=(byte)i1092;
			if(sha1_32(buf)==245092972) break;
		}
		for(int i1093=68;i1093<86;i1093++) {
			buf[1093]=(byte)i1093;
			if(sha1_32(buf)==-924571168) break;
		}
		for(int i1094=-113;i1094<-107;i1094++) {
			buf[1094]=(byte)i1094;
			if(sha1_32(buf)==13578105) break;
		}
		for(int i1095=-38;i1095<-21;i1095++) {
			buf[1095]=(byte)i1095;
			if(sha1_32(buf)==-1855413892) break;
		}
		for(int i1096=120;i1096<128;i1096++) {
			buf[1096]=(byte)i1096;
			if(sha1_32(buf)==1778267253) break;
		}
		for(int i1097=-14;i1097<12;i1097++) {
			buf[1097]=(byte)i1097;
			if(sha1_32(buf)==322760825) break;
		}
		for(int i1098=102;i1098<116;i1098++) {
			buf[1098]=(byte)i1098;
			if(sha1_32(buf)==-960592478) break;
		}
		for(int i1099=120;i1099<126;i1099++) {
			buf[1099]=(byte)i1099;
			if(sha1_32(buf)==1194361467) break;
		}
		for(int i1100=113;i1100<128;i1100++) {
			buf[1100]=(byte)i1100;
			if(sha1_32(buf)==-592047600) break;
		}
		for(int i1101=-90;i1101<-86;i1101++) {
			buf[1101]=(byte)i1101;
			if(sha1_32(buf)==1188896264) break;
		}
		for(int i1102=32;i1102<39;i1102++) {
			buf[1102]=(byte)i1102;
			if(sha1_32(buf)==-1207697448) break;
		}
		for(int i1103=71;i1103<85;i1103++) {
			buf[1103]=(byte)i1103;
			if(sha1_32(buf)==153773911) break;
		}
		for(int i1104=85;i1104<111;i1104++) {
			buf[1104]=(byte)i1104;
			if(sha1_32(buf)==-96609333) break;
		}
		for(int i1105=67;i1105<80;i1105++) {
			buf[1105]=(byte)i1105;
			if(sha1_32(buf)==-1480310412) break;
		}
		for(int i1106=-23;i1106<-6;i1106++) {
			buf[1106]=(byte)i1106;
			if(sha1_32(buf)==-1318916837) break;
		}
		for(int i1107=85;i1107<101;i1107++) {
			buf[1107]=(byte)i1107;
			if(sha1_32(buf)==-2129331460) break;
		}
		for(int i1108=-30;i1108<-13;i1108++) {
			buf[1108]=(byte)i1108;
			if(sha1_32(buf)==1336279502) break;
		}
		for(int i1109=-21;i1109<-16;i1109++) {
			buf[1109]=(byte)i1109;
			if(sha1_32(buf)==1448050262) break;
		}
		for(int i1110=52;i1110<69;i1110++) {
			buf[1110]=(byte)i1110;
			if(sha1_32(buf)==-2081481679) break;
		}
		for(int i1111=88;i1111<114;i1111++) {
			buf[1111]=(byte)i1111;
			if(sha1_32(buf)==-1946086249) break;
		}
		for(int i1112=-15;i1112<-5;i1112++) {
			buf[1112]=(byte)i1112;
			if(sha1_32(buf)==-1602479759) break;
		}
		for(int i1113=64;i1113<77;i1113++) {
			buf[1113]=(byte)i1113;
			if(sha1_32(buf)==-115136156) break;
		}
		for(int i1114=88;i1114<94;i1114++) {
			buf[1114]=(byte)i1114;
			if(sha1_32(buf)==37638534) break;
		}
		for(int i1115=-109;i1115<-96;i1115++) {
			buf[1115]=(byte)i1115;
			if(sha1_32(buf)==-590070954) break;
		}
		for(int i1116=-87;i1116<-67;i1116++) {
			buf[1116]=(byte)i1116;
			if(sha1_32(buf)==-1498765916) break;
		}
		for(int i1117=-30;i1117<-24;i1117++) {
			buf[1117]=(byte)i1117;
			if(sha1_32(buf)==-1548916264) break;
		}
		for(int i1118=48;i1118<64;i1118++) {
			buf[1118]=(byte)i1118;
			if(sha1_32(buf)==-326261225) break;
		}
		for(int i1119=-117;i1119<-108;i1119++) {
			buf[1119]=(byte)i1119;
			if(sha1_32(buf)==2022338096) break;
		}
		for(int i1120=106;i1120<125;i1120++) {
			buf[1120]=(byte)i1120;
			if(sha1_32(buf)==-1280366005) break;
		}
		for(int i1121=-68;i1121<-44;i1121++) {
			buf[1121]=(byte)i1121;
			if(sha1_32(buf)==-1228649800) break;
		}
		for(int i1122=-107;i1122<-94;i1122++) {
			buf[1122]=(byte)i1122;
			if(sha1_32(buf)==353885431) break;
		}
		for(int i1123=-99;i1123<-79;i1123++) {
			buf[1123]=(byte)i1123;
			if(sha1_32(buf)==-1869880375) break;
		}
		for(int i1124=-84;i1124<-64;i1124++) {
			buf[1124]=(byte)i1124;
			if(sha1_32(buf)==-1678813686) break;
		}
		// Position 1125 has 25 candidates, from -16 to 8. Only 46 trailing zeros remain in the
		// hashed array at this point.
		for(int i1125=-16;i1125<9;i1125++) {
			buf[1125]=(byte)i1125;
			if(sha1_32(buf)==-93435349) break;
		}
		for(int i1126=-60;i1126<-48;i1126++) {
			buf[1126]=(byte)i1126;
			if(sha1_32(buf)==2147122804) break;
		}
		for(int i1127=114;i1127<120;i1127++) {
			buf[1127]=(byte)i1127;
			if(sha1_32(buf)==275183222) break;
		}
		for(int i1128=-86;i1128<-68;i1128++) {
			buf[1128]=(byte)i1128;
			if(sha1_32(buf)==670166480) break;
		}
		for(int i1129=-75;i1129<-57;i1129++) {
			buf[1129]=(byte)i1129;
			if(sha1_32(buf)==-222413402) break;
		}
		for(int i1130=64;i1130<87;i1130++) {
			buf[1130]=(byte)i1130;
			if(sha1_32(buf)==550220042) break;
		}
		for(int i1131=32;i1131<53;i1131++) {
			buf[1131]=(byte)i1131;
			if(sha1_32(buf)==-1677113227) break;
		}
		for(int i1132=96;i1132<109;i1132++) {
			buf[1132]=(byte)i1132;
			if(sha1_32(buf)==217123615) break;
		}
		for(int i1133=-16;i1133<-4;i1133++) {
			buf[1133]=(byte)i1133;
			if(sha1_32(buf)==-287987454) break;
		}
		for(int i1134=-102;i1134<-85;i1134++) {
			buf[1134]=(byte)i1134;
			if(sha1_32(buf)==-2113924193) break;
		}
		for(int i1135=34;i1135<47;i1135++) {
			buf[1135]=(byte)i1135;
			if(sha1_32(buf)==-1697360158) break;
		}
		for(int i1136=42;i1136<71;i1136++) {
			buf[1136]=(byte)i1136;
			if(sha1_32(buf)==187731104) break;
		}
		for(int i1137=27;i1137<47;i1137++) {
			buf[1137]=(byte)i1137;
			if(sha1_32(buf)==1696749252) break;
		}
		for(int i1138=110;i1138<118;i1138++) {
			buf[1138]=(byte)i1138;
			if(sha1_32(buf)==-853982710) break;
		}
		for(int i1139=-101;i1139<-81;i1139++) {
			buf[1139]=(byte)i1139;
			if(sha1_32(buf)==-1243010851) break;
		}
		for(int i1140=48;i1140<67;i1140++) {
			buf[1140]=(byte)i1140;
			if(sha1_32(buf)==2108715398) break;
		}
		for(int i1141=-22;i1141<-19;i1141++) {
			buf[1141]=(byte)i1141;
			if(sha1_32(buf)==-546356475) break;
		}
		for(int i1142=34;i1142<48;i1142++) {
			buf[1142]=(byte)i1142;
			if(sha1_32(buf)==547337366) break;
		}
		for(int i1143=-83;i1143<-62;i1143++) {
			buf[1143]=(byte)i1143;
			if(sha1_32(buf)==-562700105) break;
		}
		for(int i1144=48;i1144<53;i1144++) {
			buf[1144]=(byte)i1144;
			if(sha1_32(buf)==1305438017) break;
		}
		for(int i1145=-48;i1145<-25;i1145++) {
			buf[1145]=(byte)i1145;
			if(sha1_32(buf)==1402325692) break;
		}
		for(int i1146=22;i1146<27;i1146++) {
			buf[1146]=(byte)i1146;
			if(sha1_32(buf)==179880120) break;
		}
		for(int i1147=116;i1147<124;i1147++) {
			buf[1147]=(byte)i1147;
			if(sha1_32(buf)==89898104) break;
		}
		for(int i1148=64;i1148<86;i1148++) {
			buf[1148]=(byte)i1148;
			if(sha1_32(buf)==99935692) break;
		}
		for(int i1149=83;i1149<96;i1149++) {
			buf[1149]=(byte)i1149;
			if(sha1_32(buf)==619923166) break;
		}
		for(int i1150=2;i1150<20;i1150++) {
			buf[1150]=(byte)i1150;
			if(sha1_32(buf)==1615006073) break;
		}
		for(int i1151=50;i1151<69;i1151++) {
			buf[1151]=(byte)i1151;
			if(sha1_32(buf)==1365547559) break;
		}
		for(int i1152=36;i1152<47;i1152++) {
			buf[1152]=(byte)i1152;
			if(sha1_32(buf)==-1676122507) break;
		}
		for(int i1153=18;i1153<27;i1153++) {
			buf[1153]=(byte)i1153;
			if(sha1_32(buf)==-402393033) break;
		}
		for(int i1154=-105;i1154<-84;i1154++) {
			buf[1154]=(byte)i1154;
			if(sha1_32(buf)==1818955132) break;
		}
		for(int i1155=86;i1155<103;i1155++) {
			buf[1155]=(byte)i1155;
			if(sha1_32(buf)==-1686541661) break;
		}
		for(int i1156=-70;i1156<-63;i1156++) {
			buf[1156]=(byte)i1156;
			if(sha1_32(buf)==1884364883) break;
		}
		for(int i1157=-17;i1157<1;i1157++) {
			buf[1157]=(byte)i1157;
			if(sha1_32(buf)==-775924073) break;
		}
		for(int i1158=-11;i1158<3;i1158++) {
			buf[1158]=(byte)i1158;
			if(sha1_32(buf)==791308966) break;
		}
		for(int i1159=-9;i1159<6;i1159++) {
			buf[1159]=(byte)i1159;
			if(sha1_32(buf)==463713798) break;
		}
		for(int i1160=45;i1160<60;i1160++) {
			buf[1160]=(byte)i1160;
			if(sha1_32(buf)==-173335017) break;
		}
		for(int i1161=-3;i1161<22;i1161++) {
			buf[1161]=(byte)i1161;
			if(sha1_32(buf)==248975970) break;
		}
		for(int i1162=-40;i1162<-35;i1162++) {
			buf[1162]=(byte)i1162;
			if(sha1_32(buf)==1200390565) break;
		}
		for(int i1163=18;i1163<36;i1163++) {
			buf[1163]=(byte)i1163;
			if(sha1_32(buf)==-1196080388) break;
		}
		for(int i1164=78;i1164<100;i1164++) {
			buf[1164]=(byte)i1164;
			if(sha1_32(buf)==755714778) break;
		}
		for(int i1165=-69;i1165<-63;i1165++) {
			buf[1165]=(byte)i1165;
			if(sha1_32(buf)==-1607444463) break;
		}
		for(int i1166=-57;i1166<-38;i1166++) {
			buf[1166]=(byte)i1166;
			if(sha1_32(buf)==-982718199) break;
		}
		for(int i1167=10;i1167<25;i1167++) {
			buf[1167]=(byte)i1167;
			if(sha1_32(buf)==2001453219) break;
		}
		for(int i1168=-48;i1168<-31;i1168++) {
			buf[1168]=(byte)i1168;
			if(sha1_32(buf)==-52815070) break;
		}
		for(int i1169=21;i1169<46;i1169++) {
			buf[1169]=(byte)i1169;
			if(sha1_32(buf)==-539899041) break;
		}
		// Position 1170 has 9 candidates, from 64 to 72. Only one zero is left after it, in the
		// final slot.
		for(int i1170=64;i1170<73;i1170++) {
			buf[1170]=(byte)i1170;
			if(sha1_32(buf)==1573862578) break;
		}
		// Position 1171 is the last slot, with 18 candidates from 90 to 107. No zero tail remains,
		// so this target is checked against a hash of the whole settled array.
		for(int i1171=90;i1171<108;i1171++) {
			buf[1171]=(byte)i1171;
			if(sha1_32(buf)==-733560343) break;
		}
		// The array is returned directly and belongs to the caller. Every call repeats the whole
		// search, up to the sum of all loop widths in SHA-1 passes, so a caller that needs it more
		// than once has to keep its own reference.
		return buf;
	}

}
