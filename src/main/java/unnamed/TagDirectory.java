/*
 * Declares a directory type whose public constants each pair a numeric code with a descriptor
 * built by TagDescriptor.of(...).withEntry(code, ...), and whose public accessors turn those
 * constants into typed values. Each accessor passes one constant to a read method inherited from
 * BaseDirectory (readInt, readBoolean, readBytes, readString, readIntArray, readFloatArray,
 * readDoubleArray, readTagValue or readTagValues), so all storage and decoding happen in the base
 * class. Apart from the static constants, this class keeps no state of its own. The enum getters
 * add one more step, passing the readInt result to the matching type's fromCode. The constants are
 * created in declaration order when the class is initialized, before any instance exists, and the
 * constructor gives the base class a descriptor of its own.
 */
package unnamed;

import com.drew.metadata.file.FileMetadataReader;
import de.schlichtherle.xml.nuL;

/**
 * Adds only constants and forwarding accessors to BaseDirectory. A new accessor should keep the
 * same one-line shape. Because every constant is typed as Object, the read method called is the
 * only thing that decides which Java type comes back.
 */
public class TagDirectory extends BaseDirectory{

	/**
	 * Java serialization compares this number when reading a stream back. If instances of this
	 * class are serialized, changing it makes streams written earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -2517805638960118907L;

	/**
	 * Each constant is built in two chained steps. TagDescriptor.of receives the result of a
	 * static F call, and withEntry then attaches the numeric code together with a second F result.
	 * The field is declared Object, so any caller that needs TagDescriptor methods must cast it.
	 * The accessors never cast; they pass it straight to a read method. The number in each field
	 * name repeats the code given to withEntry, so TAG_254 carries 254.
	 */
	public static final Object TAG_254 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(254,	nuL.F(""));
	/**
	 * Codes in this class run from 254 up to 61441, so every code literal passed to withEntry fits
	 * in a Java int.
	 */
	public static final Object TAG_255 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(255,	nuL.F(""));
	public static final Object TAG_256 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(256,	nuL.F(""));
	public static final Object TAG_257 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(257,	nuL.F(""));
	public static final Object TAG_258 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(258,	nuL.F(""));
	public static final Object TAG_259 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(259,	nuL.F(""));
	public static final Object TAG_262 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(262,	nuL.F(""));
	public static final Object TAG_263 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(263,	nuL.F(""));
	public static final Object TAG_264 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(264,	nuL.F(""));
	public static final Object TAG_265 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(265,	nuL.F(""));
	public static final Object TAG_266 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(266,	nuL.F(""));
	public static final Object TAG_269 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(269,	nuL.F(""));
	public static final Object TAG_270 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(270,	nuL.F(""));
	public static final Object TAG_271 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(271,	nuL.F(""));
	public static final Object TAG_272 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(272,	nuL.F(""));
	public static final Object TAG_273 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(273,	nuL.F(""));
	public static final Object TAG_274 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(274,	nuL.F(""));
	public static final Object TAG_277 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(277,	nuL.F(""));
	public static final Object TAG_278 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(278,	nuL.F(""));
	public static final Object TAG_279 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(279,	nuL.F(""));
	public static final Object TAG_280 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(280,	nuL.F(""));
	public static final Object TAG_281 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(281,	nuL.F(""));
	public static final Object TAG_282 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(282,	nuL.F(""));
	public static final Object TAG_283 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(283,	nuL.F(""));
	public static final Object TAG_284 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(284,	nuL.F(""));
	public static final Object TAG_285 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(285,	nuL.F(""));
	public static final Object TAG_286 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(286,	nuL.F(""));
	public static final Object TAG_287 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(287,	nuL.F(""));
	public static final Object TAG_288 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(288,	nuL.F(""));
	public static final Object TAG_289 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(289,	nuL.F(""));
	public static final Object TAG_290 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(290,	nuL.F(""));
	public static final Object TAG_291 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(291,	nuL.F(""));
	public static final Object TAG_292 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(292,	nuL.F(""));
	public static final Object TAG_293 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(293,	nuL.F(""));
	public static final Object TAG_296 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(296,	nuL.F(""));
	public static final Object TAG_297 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(297,	nuL.F(""));
	public static final Object TAG_300 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(300,	nuL.F(""));
	public static final Object TAG_301 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(301,	nuL.F(""));
	public static final Object TAG_305 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(305,	nuL.F(""));
	public static final Object TAG_306 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(306,	nuL.F(""));
	public static final Object TAG_315 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(315,	nuL.F(""));
	public static final Object TAG_316 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(316,	nuL.F(""));
	public static final Object TAG_317 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(317,	nuL.F(""));
	public static final Object TAG_318 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(318,	nuL.F(""));
	public static final Object TAG_319 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(319,	nuL.F(""));
	public static final Object TAG_322 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(322,	nuL.F(""));
	public static final Object TAG_323 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(323,	nuL.F(""));
	public static final Object TAG_324 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(324,	nuL.F(""));
	public static final Object TAG_325 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(325,	nuL.F(""));
	public static final Object TAG_326 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(326,	nuL.F(""));
	public static final Object TAG_327 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(327,	nuL.F(""));
	public static final Object TAG_328 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(328,	nuL.F(""));
	public static final Object TAG_330 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(330,	nuL.F(""));
	public static final Object TAG_332 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(332,	nuL.F(""));
	public static final Object TAG_333 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(333,	nuL.F(""));
	public static final Object TAG_334 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(334,	nuL.F(""));
	public static final Object TAG_336 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(336,	nuL.F(""));
	public static final Object TAG_337 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(337,	nuL.F(""));
	public static final Object TAG_338 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(338,	nuL.F(""));
	public static final Object TAG_339 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(339,	nuL.F(""));
	public static final Object TAG_342 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(342,	nuL.F(""));
	public static final Object TAG_343 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(343,	nuL.F(""));
	public static final Object TAG_344 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(344,	nuL.F(""));
	public static final Object TAG_345 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(345,	nuL.F(""));
	public static final Object TAG_346  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(346,	nuL.F(""));
	public static final Object TAG_347 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(347,	nuL.F(""));
	public static final Object TAG_351 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(351,	nuL.F(""));
	/**
	 * The codes jump from 351 to 512 here. Fields are grouped by code range rather than spaced
	 * evenly, so a missing number between two neighbours means no constant exists for that code.
	 */
	public static final Object TAG_512 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(512,	nuL.F(""));
	public static final Object TAG_513 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(513,	nuL.F(""));
	public static final Object TAG_514 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(514,	nuL.F(""));
	public static final Object TAG_515 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(515,	nuL.F(""));
	public static final Object TAG_517 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(517,	nuL.F(""));
	public static final Object TAG_518 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(518,	nuL.F(""));
	public static final Object TAG_519 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(519,	nuL.F(""));
	public static final Object TAG_520 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(520,	nuL.F(""));
	public static final Object TAG_521 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(521,	nuL.F(""));
	public static final Object TAG_529 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(529,	nuL.F(""));
	public static final Object TAG_530 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(530,	nuL.F(""));
	public static final Object TAG_531 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(531,	nuL.F(""));
	public static final Object TAG_532 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(532,	nuL.F(""));
	/**
	 * Unlike its neighbours, withEntry here receives the plain literal "" as its second argument
	 * instead of an F(...) result. getBytes700 and has700 read this descriptor.
	 */
	public static final Object TAG_700 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(700,	"");
	/**
	 * From here through TAG_37500 the two sources swap places: TagDescriptor.of gets nuL.F and
	 * withEntry gets FileMetadataReader.F. When adding a code, copy from the block whose
	 * arrangement matches, because nothing in this class shows that the two orders are
	 * interchangeable.
	 */
	public static final Object TAG_32781 = TagDescriptor.of(nuL.F("")).
									withEntry(32781,	FileMetadataReader.F(""));
	public static final Object TAG_33421 =  TagDescriptor.of(nuL.F("")).
									withEntry(33421,	FileMetadataReader.F(""));
	public static final Object TAG_33422 = TagDescriptor.of(nuL.F("")).
									withEntry(33422,	FileMetadataReader.F(""));
	public static final Object TAG_33423 = TagDescriptor.of(nuL.F("")).
									withEntry(33423,	FileMetadataReader.F(""));
	public static final Object TAG_33432 = TagDescriptor.of(nuL.F("")).
									withEntry(33432,	FileMetadataReader.F(""));
	public static final Object TAG_33434 = TagDescriptor.of(nuL.F("")).
									withEntry(33434,	FileMetadataReader.F(""));
	public static final Object TAG_33437 = TagDescriptor.of(nuL.F("")).
									withEntry(33437,	FileMetadataReader.F(""));
	public static final Object TAG_33723 = TagDescriptor.of(nuL.F("")).
									withEntry(33723,	FileMetadataReader.F(""));
	/**
	 * Declared after TAG_33723 although its code is smaller. Field order only sets initialization
	 * order, and no initializer refers to another constant, so moving fields around does not
	 * change their values. Look fields up by name, not by position.
	 */
	public static final Object TAG_33550 = TagDescriptor.of(nuL.F("")).
									withEntry(33550,	FileMetadataReader.F(""));
	public static final Object TAG_33920 = TagDescriptor.of(nuL.F("")).
									withEntry(33920,	FileMetadataReader.F(""));
	public static final Object TAG_33922 = TagDescriptor.of(nuL.F("")).
									withEntry(33922,	FileMetadataReader.F(""));
	public static final Object TAG_34016 = TagDescriptor.of(nuL.F("")).
									withEntry(34016,	FileMetadataReader.F(""));
	public static final Object TAG_34017 = TagDescriptor.of(nuL.F("")).
									withEntry(34017,	FileMetadataReader.F(""));
	public static final Object TAG_34018 = TagDescriptor.of(nuL.F("")).
									withEntry(34018,	FileMetadataReader.F(""));
	public static final Object TAG_34019 = TagDescriptor.of(nuL.F("")).
									withEntry(34019,	FileMetadataReader.F(""));
	public static final Object TAG_34020 = TagDescriptor.of(nuL.F("")).
									withEntry(34020,	FileMetadataReader.F(""));
	public static final Object TAG_34021 = TagDescriptor.of(nuL.F("")).
									withEntry(34021,	FileMetadataReader.F(""));
	public static final Object TAG_34022 = TagDescriptor.of(nuL.F("")).
									withEntry(34022,	FileMetadataReader.F(""));
	public static final Object TAG_34023 = TagDescriptor.of(nuL.F("")).
									withEntry(34023,	FileMetadataReader.F(""));
	public static final Object TAG_34024 = TagDescriptor.of(nuL.F("")).
									withEntry(34024,	FileMetadataReader.F(""));
	public static final Object TAG_34025 = TagDescriptor.of(nuL.F("")).
									withEntry(34025,	FileMetadataReader.F(""));
	public static final Object TAG_34026 = TagDescriptor.of(nuL.F("")).
									withEntry(34026,	FileMetadataReader.F(""));
	public static final Object TAG_34027 = TagDescriptor.of(nuL.F("")).
									withEntry(34027,	FileMetadataReader.F(""));
	public static final Object TAG_34028 = TagDescriptor.of(nuL.F("")).
									withEntry(34028,	FileMetadataReader.F(""));
	public static final Object TAG_34029 = TagDescriptor.of(nuL.F("")).
									withEntry(34029,	FileMetadataReader.F(""));
	public static final Object TAG_34030 = TagDescriptor.of(nuL.F("")).
									withEntry(34030,	FileMetadataReader.F(""));
	public static final Object TAG_34264 = TagDescriptor.of(nuL.F("")).
									withEntry(34264,	FileMetadataReader.F(""));
	public static final Object TAG_34377 = TagDescriptor.of(nuL.F("")).
									withEntry(34377,	FileMetadataReader.F(""));
	public static final Object TAG_34665 = TagDescriptor.of(nuL.F("")).
									withEntry(34665,	FileMetadataReader.F(""));
	public static final Object TAG_34675 = TagDescriptor.of(nuL.F("")).
									withEntry(34675,	FileMetadataReader.F(""));
	public static final Object TAG_34735 = TagDescriptor.of(nuL.F("")).
									withEntry(34735,	FileMetadataReader.F(""));
	public static final Object TAG_34736 = TagDescriptor.of(nuL.F("")).
									withEntry(34736,	FileMetadataReader.F(""));
	public static final Object TAG_34737 = TagDescriptor.of(nuL.F("")).
									withEntry(34737,	FileMetadataReader.F(""));
	public static final Object TAG_34850 = TagDescriptor.of(nuL.F("")).
									withEntry(34850,	FileMetadataReader.F(""));
	public static final Object TAG_34852 = TagDescriptor.of(nuL.F("")).
									withEntry(34852,	FileMetadataReader.F(""));
	public static final Object TAG_34853 = TagDescriptor.of(nuL.F("")).
									withEntry(34853,	FileMetadataReader.F(""));
	public static final Object TAG_34855 = TagDescriptor.of(nuL.F("")).
									withEntry(34855,	FileMetadataReader.F(""));
	public static final Object TAG_34856 = TagDescriptor.of(nuL.F("")).
									withEntry(34856,	FileMetadataReader.F(""));
	public static final Object TAG_34857 = TagDescriptor.of(nuL.F("")).
									withEntry(34857,	FileMetadataReader.F(""));
	public static final Object TAG_34858 = TagDescriptor.of(nuL.F("")).
									withEntry(34858,	FileMetadataReader.F(""));
	public static final Object TAG_34859 = TagDescriptor.of(nuL.F("")).
									withEntry(34859,	FileMetadataReader.F(""));
	public static final Object TAG_36864 = TagDescriptor.of(nuL.F("")).
									withEntry(36864,	FileMetadataReader.F(""));
	public static final Object TAG_36867 = TagDescriptor.of(nuL.F("")).
									withEntry(36867,	FileMetadataReader.F(""));
	public static final Object TAG_36868 = TagDescriptor.of(nuL.F("")).
									withEntry(36868,	FileMetadataReader.F(""));
	public static final Object TAG_37121 = TagDescriptor.of(nuL.F("")).
									withEntry(37121,	FileMetadataReader.F(""));
	public static final Object TAG_37122 = TagDescriptor.of(nuL.F("")).
									withEntry(37122,	FileMetadataReader.F(""));
	public static final Object TAG_37377 = TagDescriptor.of(nuL.F("")).
									withEntry(37377,	FileMetadataReader.F(""));
	public static final Object TAG_37378 = TagDescriptor.of(nuL.F("")).
									withEntry(37378,	FileMetadataReader.F(""));
	public static final Object TAG_37379 = TagDescriptor.of(nuL.F("")).
									withEntry(37379,	FileMetadataReader.F(""));
	public static final Object TAG_37380 = TagDescriptor.of(nuL.F("")).
									withEntry(37380,	FileMetadataReader.F(""));
	public static final Object TAG_37381 = TagDescriptor.of(nuL.F("")).
									withEntry(37381,	FileMetadataReader.F(""));
	public static final Object TAG_37382 = TagDescriptor.of(nuL.F("")).
									withEntry(37382,	FileMetadataReader.F(""));
	public static final Object TAG_37383 = TagDescriptor.of(nuL.F("")).
									withEntry(37383,	FileMetadataReader.F(""));
	public static final Object TAG_37384 = TagDescriptor.of(nuL.F("")).
									withEntry(37384,	FileMetadataReader.F(""));
	public static final Object TAG_37385 = TagDescriptor.of(nuL.F("")).
									withEntry(37385,	FileMetadataReader.F(""));
	public static final Object TAG_37386 = TagDescriptor.of(nuL.F("")).
									withEntry(37386,	FileMetadataReader.F(""));
	public static final Object TAG_37387 = TagDescriptor.of(nuL.F("")).
									withEntry(37387,	FileMetadataReader.F(""));
	public static final Object TAG_37388 = TagDescriptor.of(nuL.F("")).
									withEntry(37388,	FileMetadataReader.F(""));
	public static final Object TAG_37389 = TagDescriptor.of(nuL.F("")).
									withEntry(37389,	FileMetadataReader.F(""));
	public static final Object TAG_37390 = TagDescriptor.of(nuL.F("")).
									withEntry(37390,	FileMetadataReader.F(""));
	public static final Object TAG_37391 = TagDescriptor.of(nuL.F("")).
									withEntry(37391,	FileMetadataReader.F(""));
	public static final Object TAG_37392 = TagDescriptor.of(nuL.F("")).
									withEntry(37392,	FileMetadataReader.F(""));
	public static final Object TAG_37393 = TagDescriptor.of(nuL.F("")).
									withEntry(37393,	FileMetadataReader.F(""));
	public static final Object TAG_37394 = TagDescriptor.of(nuL.F("")).
									withEntry(37394,	FileMetadataReader.F(""));
	public static final Object TAG_37395 = TagDescriptor.of(nuL.F("")).
									withEntry(37395,	FileMetadataReader.F(""));
	public static final Object TAG_37396 = TagDescriptor.of(nuL.F("")).
									withEntry(37396,	FileMetadataReader.F(""));
	public static final Object TAG_37397 = TagDescriptor.of(nuL.F("")).
									withEntry(37397,	FileMetadataReader.F(""));
	public static final Object TAG_37398 = TagDescriptor.of(nuL.F("")).
									withEntry(37398,	FileMetadataReader.F(""));
	public static final Object TAG_37399 = TagDescriptor.of(nuL.F("")).
									withEntry(37399,	FileMetadataReader.F(""));
	/**
	 * This is the second descriptor whose withEntry receives a literal "", and it closes the
	 * swapped block that began at TAG_32781. getInt37500 and has37500 both read it.
	 */
	public static final Object TAG_37500 = TagDescriptor.of(nuL.F("")).
									withEntry(37500,	"");
	/**
	 * From here on, each constant returns to the first arrangement, with FileMetadataReader.F
	 * passed to TagDescriptor.of and nuL.F passed to withEntry.
	 */
	public static final Object TAG_37510 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(37510,	nuL.F(""));
	public static final Object TAG_37520 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(37520,	nuL.F(""));
	public static final Object TAG_37521 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(37521,	nuL.F(""));
	public static final Object TAG_37522 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(37522,	nuL.F(""));
	public static final Object TAG_37724 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(37724,	nuL.F(""));
	public static final Object TAG_40960 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(40960,	nuL.F(""));
	public static final Object TAG_40961 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(40961,	nuL.F(""));
	public static final Object TAG_40962 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(40962,	nuL.F(""));
	public static final Object TAG_40963 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(40963,	nuL.F(""));
	public static final Object TAG_40964 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(40964,	nuL.F(""));
	public static final Object TAG_40965 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(40965,	nuL.F(""));
	public static final Object TAG_41483  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41483,	nuL.F(""));
	public static final Object TAG_41484  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41484,	nuL.F(""));
	public static final Object TAG_41486 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41486,	nuL.F(""));
	public static final Object TAG_41487  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41487,	nuL.F(""));
	public static final Object TAG_41488  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41488,	nuL.F(""));
	public static final Object TAG_41492 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41492,	nuL.F(""));
	public static final Object TAG_41493 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41493,	nuL.F(""));
	public static final Object TAG_41495 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41495,	nuL.F(""));
	public static final Object TAG_41728 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41728,	nuL.F(""));
	public static final Object TAG_41729 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41729,	nuL.F(""));
	public static final Object TAG_41730 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41730,	nuL.F(""));
	public static final Object TAG_41985 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41985,	nuL.F(""));
	public static final Object TAG_41986 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41986,	nuL.F(""));
	public static final Object TAG_41987 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41987,	nuL.F(""));
	public static final Object TAG_41988 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41988,	nuL.F(""));
	public static final Object TAG_41989 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41989,	nuL.F(""));
	public static final Object TAG_41990 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41990,	nuL.F(""));
	public static final Object TAG_41991 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41991,	nuL.F(""));
	public static final Object TAG_41992 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41992,	nuL.F(""));
	public static final Object TAG_41993 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41993,	nuL.F(""));
	public static final Object TAG_41994 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41994,	nuL.F(""));
	public static final Object TAG_41995 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41995,	nuL.F(""));
	public static final Object TAG_41996 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(41996,	nuL.F(""));
	public static final Object TAG_42016 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(42016,	nuL.F(""));
	public static final Object TAG_50255 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50255,	nuL.F(""));
	/**
	 * Placed between TAG_50255 and TAG_50341, out of numeric order. getBytes61441 and has61441
	 * read it.
	 */
	public static final Object TAG_61441 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(61441,	nuL.F(""));
	/**
	 * TAG_50341 and TAG_50341_2, declared further down, are two separate objects built the same
	 * way with the same code 50341; the _2 suffix only keeps the Java names apart. TAG_50341 is
	 * read through readBytes by getBytes50341 and through readBoolean by has50341. TAG_50341_2 is
	 * read through readInt by getInt50341_2 and through readBoolean by has50341_2. Switching an
	 * accessor from one constant to the other changes which descriptor object is passed, not the
	 * code it carries.
	 */
	public static final Object TAG_50341 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50341,	nuL.F(""));
	public static final Object TAG_50706 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50706,	nuL.F(""));
	public static final Object TAG_50707 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50707,	nuL.F(""));
	public static final Object TAG_50708 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50708,	nuL.F(""));
	public static final Object TAG_50709 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50709,	nuL.F(""));
	public static final Object TAG_50710 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50710,	nuL.F(""));
	public static final Object TAG_50711 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50711,	nuL.F(""));
	public static final Object TAG_50712 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50712,	nuL.F(""));
	public static final Object TAG_50713 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50713,	nuL.F(""));
	public static final Object TAG_50714 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50714,	nuL.F(""));
	public static final Object TAG_50715 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50715,	nuL.F(""));
	public static final Object TAG_50716 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50716,	nuL.F(""));
	public static final Object TAG_50717 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50717,	nuL.F(""));
	public static final Object TAG_50718 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50718,	nuL.F(""));
	/**
	 * Out of numeric order: TAG_50780 sits between TAG_50718 and TAG_50719, and TAG_50778 and
	 * TAG_50779 follow TAG_50720. The getters for these codes reach them by name, so their
	 * position has no effect.
	 */
	public static final Object TAG_50780 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50780,	nuL.F(""));
	public static final Object TAG_50719 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50719,	nuL.F(""));
	public static final Object TAG_50720 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50720,	nuL.F(""));
	public static final Object TAG_50778 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50778,	nuL.F(""));
	public static final Object TAG_50779 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50779,	nuL.F(""));
	public static final Object TAG_50721 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50721,	nuL.F(""));
	public static final Object TAG_50722 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50722,	nuL.F(""));
	public static final Object TAG_50723 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50723,	nuL.F(""));
	public static final Object TAG_50724 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50724,	nuL.F(""));
	public static final Object TAG_50725 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50725,	nuL.F(""));
	public static final Object TAG_50726 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50726,	nuL.F(""));
	public static final Object TAG_50727 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50727,	nuL.F(""));
	public static final Object TAG_50728 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50728,	nuL.F(""));
	public static final Object TAG_50729 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50729,	nuL.F(""));
	public static final Object TAG_50730 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50730,	nuL.F(""));
	public static final Object TAG_50731  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50731,	nuL.F(""));
	public static final Object TAG_50732 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50732,	nuL.F(""));
	public static final Object TAG_50733 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50733,	nuL.F(""));
	public static final Object TAG_50734  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50734,	nuL.F(""));
	public static final Object TAG_50735  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50735,	nuL.F(""));
	public static final Object TAG_50736 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50736,	nuL.F(""));
	public static final Object TAG_50737 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50737,	nuL.F(""));
	public static final Object TAG_50738 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50738,	nuL.F(""));
	/**
	 * TAG_50740 and TAG_50741 come before TAG_50739. As elsewhere, the field position only affects
	 * when the initializer runs.
	 */
	public static final Object TAG_50740 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50740,	nuL.F(""));
	public static final Object TAG_50741 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50741,	nuL.F(""));
	public static final Object TAG_50739 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50739,	nuL.F(""));
	public static final Object TAG_50781 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50781,	nuL.F(""));
	public static final Object TAG_50827 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50827,	nuL.F(""));
	public static final Object TAG_50828 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50828,	nuL.F(""));
	public static final Object TAG_50829 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50829,	nuL.F(""));
	public static final Object TAG_50830 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50830,	nuL.F(""));
	public static final Object TAG_50831 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50831,	nuL.F(""));
	public static final Object TAG_50832 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50832,	nuL.F(""));
	public static final Object TAG_50833 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50833,	nuL.F(""));
	public static final Object TAG_50834  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50834,	nuL.F(""));
	/**
	 * TAG_42240 follows the 5083x codes rather than the 4201x codes. It is read by has42240 and
	 * getInt42240.
	 */
	public static final Object TAG_42240 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(42240,	nuL.F(""));
	/**
	 * Second descriptor for code 50341. It is used by getInt50341_2 and has50341_2, never by the
	 * accessors without the suffix.
	 */
	public static final Object TAG_50341_2 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50341,	nuL.F(""));
	public static final Object TAG_50648 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50648,	nuL.F(""));
	public static final Object TAG_50752 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50752,	nuL.F(""));
	public static final Object TAG_50879 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50879,	nuL.F(""));
	public static final Object TAG_50931 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50931,	nuL.F(""));
	public static final Object TAG_50932 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50932,	nuL.F(""));
	public static final Object TAG_50933 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50933,	nuL.F(""));
	public static final Object TAG_50934 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50934,	nuL.F(""));
	public static final Object TAG_50935 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50935,	nuL.F(""));
	public static final Object TAG_50936  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50936,	nuL.F(""));
	public static final Object TAG_50937 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50937,	nuL.F(""));
	public static final Object TAG_50938 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50938,	nuL.F(""));
	public static final Object TAG_50939 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50939,	nuL.F(""));
	public static final Object TAG_50940 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50940,	nuL.F(""));
	public static final Object TAG_50941 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50941,	nuL.F(""));
	public static final Object TAG_50942  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50942,	nuL.F(""));
	public static final Object TAG_50964 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50964,	nuL.F(""));
	public static final Object TAG_50965 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50965,	nuL.F(""));
	public static final Object TAG_50966 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50966,	nuL.F(""));
	public static final Object TAG_50967 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50967,	nuL.F(""));
	public static final Object TAG_50968 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50968,	nuL.F(""));
	public static final Object TAG_50969  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50969,	nuL.F(""));
	public static final Object TAG_50970  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50970,	nuL.F(""));
	public static final Object TAG_50971  = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50971,	nuL.F(""));
	public static final Object TAG_50972 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50972,	nuL.F(""));
	/**
	 * TAG_50793 is declared among the 5097x codes. getBytes50793 and has50793 read it.
	 */
	public static final Object TAG_50793 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50793,	nuL.F(""));
	public static final Object TAG_50974 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50974,	nuL.F(""));
	public static final Object TAG_50975 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50975,	nuL.F(""));
	public static final Object TAG_50981 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50981,	nuL.F(""));
	/**
	 * Last constant in the class. has50982 reads it as a boolean and getFloatArray50982 reads it
	 * as a float array.
	 */
	public static final Object TAG_50982 = TagDescriptor.of(FileMetadataReader.F("")).
									withEntry(50982,	nuL.F(""));

	/**
	 * Returns readInt on TAG_34020 without checking has34020 first. The result is a primitive int,
	 * which can never be null, so how a missing value shows up is left entirely to readInt.
	 */
	public int getInt34020() {
		return readInt(TAG_34020);
	}

	/**
	 * Despite the has prefix, the result is whatever readBoolean yields for TAG_50716; no presence
	 * test happens here. getTagValues50716 reads the same descriptor as a TagValue array.
	 */
	public boolean has50716() {
		return readBoolean(TAG_50716);
	}

	/**
	 * Reads TAG_41987 through readBoolean. getEnum41987 decodes the same descriptor through
	 * readInt and TagEnum41987.fromCode, so both depend on one constant and change together if it
	 * is rebuilt.
	 */
	public boolean has41987() {
		return readBoolean(TAG_41987);
	}

	/**
	 * Hands back the array that readBytes produces for TAG_347 without copying it. Whether a
	 * caller may modify that array depends on readBytes. has347 reads the same descriptor.
	 */
	public byte[] getBytes347() {
		return readBytes(TAG_347);
	}

	/**
	 * Calls the plural readTagValues, so the caller gets an array rather than a single TagValue.
	 * has37387 reads the same descriptor as a boolean.
	 */
	public TagValue[] getTagValues37387() {
		return readTagValues(TAG_37387);
	}

	public boolean has50982() {
		return readBoolean(TAG_50982);
	}

	/**
	 * Converts in two steps: readInt(TAG_254) yields the stored number, then TagEnum254.fromCode
	 * maps it to a constant. What happens for a number with no matching constant is decided inside
	 * fromCode, not here. has254 reads TAG_254 as a boolean.
	 */
	public TagEnum254 getEnum254() {
		return TagEnum254.fromCode(readInt(TAG_254));
	}

	/**
	 * getTagValue287 reads this same TAG_287 descriptor as a single TagValue, so both accessors
	 * must be updated together if the constant changes.
	 */
	public boolean has287() {
		return readBoolean(TAG_287);
	}

	/**
	 * TAG_37121 belongs to the block where TagDescriptor.of receives nuL.F. The accessor does not
	 * depend on that arrangement. getBytes37121 reads the same descriptor as bytes.
	 */
	public boolean has37121() {
		return readBoolean(TAG_37121);
	}

	/**
	 * TAG_346 is passed to readInt like any other descriptor. has346 reads it as a boolean, and
	 * the two calls are independent as far as this class goes.
	 */
	public int getInt346() {
		return readInt(TAG_346);
	}

	/**
	 * Returns the TagValue array from readTagValues for TAG_319 unchanged, with no null or length
	 * check here. has319 reads the same descriptor.
	 */
	public TagValue[] getTagValues319() {
		return readTagValues(TAG_319);
	}

	/**
	 * The singular readTagValue returns one TagValue. has37381, declared a few methods later,
	 * reads the same descriptor through readBoolean.
	 */
	public TagValue getTagValue37381() {
		return readTagValue(TAG_37381);
	}

	public boolean has288() {
		return readBoolean(TAG_288);
	}

	/**
	 * Returns the readString result untouched; this class does no trimming, no defaulting and no
	 * null substitution. has34017 reads the same descriptor.
	 */
	public String getString34017() {
		return readString(TAG_34017);
	}

	public boolean has50737() {
		return readBoolean(TAG_50737);
	}

	public boolean has50879() {
		return readBoolean(TAG_50879);
	}

	/**
	 * getInt34019 and has34019 both read TAG_34019, which belongs to the block where the two F
	 * sources are swapped.
	 */
	public int getInt34019() {
		return readInt(TAG_34019);
	}

	public boolean has50975() {
		return readBoolean(TAG_50975);
	}

	public boolean has37381() {
		return readBoolean(TAG_37381);
	}

	/**
	 * Although TAG_700 was built with a literal "" instead of an F result, it goes through
	 * readBytes like any other descriptor. has700 also reads it.
	 */
	public byte[] getBytes700() {
		return readBytes(TAG_700);
	}

	public boolean has41484() {
		return readBoolean(TAG_41484);
	}

	public boolean has293() {
		return readBoolean(TAG_293);
	}

	/**
	 * Decodes the same way as getEnum254: TagEnum262.fromCode is applied to readInt(TAG_262).
	 * has262 reads the same descriptor as a boolean.
	 */
	public TagEnum262 getEnum262() {
		return TagEnum262.fromCode(readInt(TAG_262));
	}

	public boolean has50730() {
		return readBoolean(TAG_50730);
	}

	/**
	 * readInt on TAG_34859; has34859 reads the same descriptor. Neither accessor calls the other.
	 */
	public int getInt34859() {
		return readInt(TAG_34859);
	}

	public int getInt41488() {
		return readInt(TAG_41488);
	}

	public boolean has316() {
		return readBoolean(TAG_316);
	}

	/**
	 * A single TagValue from readTagValue on TAG_37390; has37390 reads the same descriptor.
	 */
	public TagValue getTagValue37390() {
		return readTagValue(TAG_37390);
	}

	public boolean has50965() {
		return readBoolean(TAG_50965);
	}

	public boolean has266() {
		return readBoolean(TAG_266);
	}

	public boolean has37520() {
		return readBoolean(TAG_37520);
	}

	public boolean has50736() {
		return readBoolean(TAG_50736);
	}

	/**
	 * String read of TAG_37522, which sits just after the swapped block ends. has37522 reads the
	 * same descriptor.
	 */
	public String getString37522() {
		return readString(TAG_37522);
	}

	public boolean has50727() {
		return readBoolean(TAG_50727);
	}

	public boolean has50255() {
		return readBoolean(TAG_50255);
	}

	public boolean has305() {
		return readBoolean(TAG_305);
	}

	public boolean has50971() {
		return readBoolean(TAG_50971);
	}

	public boolean has37382() {
		return readBoolean(TAG_37382);
	}

	/**
	 * readInt on TAG_345, returned as a primitive; has345 reads the same descriptor.
	 */
	public int getInt345() {
		return readInt(TAG_345);
	}

	public boolean has37398() {
		return readBoolean(TAG_37398);
	}

	public boolean has344() {
		return readBoolean(TAG_344);
	}

	/**
	 * String read of TAG_50966; has50966 reads the same descriptor as a boolean.
	 */
	public String getString50966() {
		return readString(TAG_50966);
	}

	public int getInt40963() {
		return readInt(TAG_40963);
	}

	public String getString40964() {
		return readString(TAG_40964);
	}

	/**
	 * Returns the whole array from readIntArray for TAG_280. No element is selected or
	 * bounds-checked here, so a caller indexing into it must check its length itself. has280 reads
	 * the same descriptor.
	 */
	public int[] getIntArray280() {
		return readIntArray(TAG_280);
	}

	public byte[] getBytes41995() {
		return readBytes(TAG_41995);
	}

	public boolean has292() {
		return readBoolean(TAG_292);
	}

	public boolean has324() {
		return readBoolean(TAG_324);
	}

	public boolean has50713() {
		return readBoolean(TAG_50713);
	}

	/**
	 * Array read of TAG_50717; has50717 reads the same descriptor as a boolean.
	 */
	public int[] getIntArray50717() {
		return readIntArray(TAG_50717);
	}

	public int[] getIntArray530() {
		return readIntArray(TAG_530);
	}

	public String getString50942() {
		return readString(TAG_50942);
	}

	/**
	 * TAG_33421 comes from the swapped block, yet it is read with readIntArray exactly like the
	 * other int-array getters. has33421 reads the same descriptor.
	 */
	public int[] getIntArray33421() {
		return readIntArray(TAG_33421);
	}

	/**
	 * Gives the base class a descriptor made by TagDescriptor.of alone, with no withEntry call,
	 * unlike the static constants. TagDescriptor.of is called again on every construction, while
	 * the static constants were built once during class initialization and are shared by all
	 * instances.
	 */
	public TagDirectory() {
		super(TagDescriptor.of(nuL.F("")));
	}

	/**
	 * Despite the Human prefix, this is a single readTagValue call with no formatting added in
	 * this class, the same as the plain getters. has41486 reads the same descriptor.
	 */
	public TagValue getHumanTagValue41486() {
		return readTagValue(TAG_41486);
	}

	public boolean has272() {
		return readBoolean(TAG_272);
	}

	/**
	 * TagEnum50970.fromCode applied to readInt(TAG_50970); has50970 reads the same descriptor as a
	 * boolean.
	 */
	public TagEnum50970 getEnum50970() {
		return TagEnum50970.fromCode(readInt(TAG_50970));
	}

	public boolean has50969() {
		return readBoolean(TAG_50969);
	}

	public boolean has41993() {
		return readBoolean(TAG_41993);
	}

	public int getInt513() {
		return readInt(TAG_513);
	}

	/**
	 * Array read of TAG_34858; has34858 reads the same descriptor.
	 */
	public int[] getIntArray34858() {
		return readIntArray(TAG_34858);
	}

	public int getInt332() {
		return readInt(TAG_332);
	}

	public boolean has41991() {
		return readBoolean(TAG_41991);
	}

	/**
	 * Reads TAG_50341, not TAG_50341_2. Its partner is getBytes50341, while has50341_2 and
	 * getInt50341_2 use the other constant with the same code.
	 */
	public boolean has50341() {
		return readBoolean(TAG_50341);
	}

	public boolean has34852() {
		return readBoolean(TAG_34852);
	}

	public boolean has36867() {
		return readBoolean(TAG_36867);
	}

	/**
	 * Array read of TAG_50718; has50718 reads the same descriptor.
	 */
	public TagValue[] getTagValues50718() {
		return readTagValues(TAG_50718);
	}

	public boolean has342() {
		return readBoolean(TAG_342);
	}

	public boolean has50937() {
		return readBoolean(TAG_50937);
	}

	public boolean has41729() {
		return readBoolean(TAG_41729);
	}

	public boolean has50714() {
		return readBoolean(TAG_50714);
	}

	public int getInt263() {
		return readInt(TAG_263);
	}

	public boolean has323() {
		return readBoolean(TAG_323);
	}

	public boolean has50711() {
		return readBoolean(TAG_50711);
	}

	/**
	 * Returns double values from readDoubleArray. The 5093x and 50982 getters use readFloatArray
	 * instead, and this class converts between neither. has34736 reads the same descriptor.
	 */
	public double[] getDoubleArray34736() {
		return readDoubleArray(TAG_34736);
	}

	public boolean has34858() {
		return readBoolean(TAG_34858);
	}

	public int getInt34026() {
		return readInt(TAG_34026);
	}

	/**
	 * A single TagValue from TAG_287; has287 reads the same descriptor as a boolean.
	 */
	public TagValue getTagValue287() {
		return readTagValue(TAG_287);
	}

	public boolean has328() {
		return readBoolean(TAG_328);
	}

	public int getInt326() {
		return readInt(TAG_326);
	}

	public boolean has332() {
		return readBoolean(TAG_332);
	}

	/**
	 * String read of TAG_34852; has34852 reads the same descriptor.
	 */
	public String getString34852() {
		return readString(TAG_34852);
	}

	public int getInt41989() {
		return readInt(TAG_41989);
	}

	public String getString333() {
		return readString(TAG_333);
	}

	public int getInt277() {
		return readInt(TAG_277);
	}

	public boolean has257() {
		return readBoolean(TAG_257);
	}

	/**
	 * The Human prefix adds no extra step: the result is TagEnum284.fromCode applied to
	 * readInt(TAG_284). has284 reads the same descriptor.
	 */
	public TagEnum284 getHumanTagEnum284() {
		return TagEnum284.fromCode(readInt(TAG_284));
	}

	public byte[] getBytes34027() {
		return readBytes(TAG_34027);
	}

	public boolean has50752() {
		return readBoolean(TAG_50752);
	}

	/**
	 * A single TagValue from TAG_50731; has50731 reads the same descriptor.
	 */
	public TagValue getTagValue50731() {
		return readTagValue(TAG_50731);
	}

	public int getInt41990() {
		return readInt(TAG_41990);
	}

	/**
	 * TagEnum41987.fromCode applied to readInt(TAG_41987); has41987 reads the same constant
	 * through readBoolean.
	 */
	public TagEnum41987 getEnum41987() {
		return TagEnum41987.fromCode(readInt(TAG_41987));
	}

	public boolean has50933() {
		return readBoolean(TAG_50933);
	}

	public boolean has37380() {
		return readBoolean(TAG_37380);
	}

	public boolean has50718() {
		return readBoolean(TAG_50718);
	}

	public boolean has37385() {
		return readBoolean(TAG_37385);
	}

	public boolean has265() {
		return readBoolean(TAG_265);
	}

	public boolean has40963() {
		return readBoolean(TAG_40963);
	}

	/**
	 * A single TagValue from TAG_50739; has50739 reads the same descriptor.
	 */
	public TagValue getTagValue50739() {
		return readTagValue(TAG_50739);
	}

	public byte[] getBytes50833() {
		return readBytes(TAG_50833);
	}

	public int getInt322() {
		return readInt(TAG_322);
	}

	public boolean has50780() {
		return readBoolean(TAG_50780);
	}

	public String getString270() {
		return readString(TAG_270);
	}

	public boolean has41483() {
		return readBoolean(TAG_41483);
	}

	public boolean has284() {
		return readBoolean(TAG_284);
	}

	/**
	 * Array read of TAG_41492; has41492 reads the same descriptor.
	 */
	public int[] getIntArray41492() {
		return readIntArray(TAG_41492);
	}

	public boolean has531() {
		return readBoolean(TAG_531);
	}

	public boolean has50935() {
		return readBoolean(TAG_50935);
	}

	public boolean has41994() {
		return readBoolean(TAG_41994);
	}

	public boolean has50725() {
		return readBoolean(TAG_50725);
	}

	public int getInt257() {
		return readInt(TAG_257);
	}

	public int getInt41996() {
		return readInt(TAG_41996);
	}

	public String getString33423() {
		return readString(TAG_33423);
	}

	public int[] getIntArray339() {
		return readIntArray(TAG_339);
	}

	public boolean has281() {
		return readBoolean(TAG_281);
	}

	/**
	 * readBoolean on TAG_41488; getInt41488 reads the same descriptor as an int.
	 */
	public boolean has41488() {
		return readBoolean(TAG_41488);
	}

	public String getString36867() {
		return readString(TAG_36867);
	}

	/**
	 * Bytes from TAG_34675, a descriptor in the swapped block; has34675 reads it as a boolean.
	 */
	public byte[] getBytes34675() {
		return readBytes(TAG_34675);
	}

	public boolean has34850() {
		return readBoolean(TAG_34850);
	}

	public boolean has41493() {
		return readBoolean(TAG_41493);
	}

	public boolean has37510() {
		return readBoolean(TAG_37510);
	}

	public boolean has34736() {
		return readBoolean(TAG_34736);
	}

	public int[] getIntArray50829() {
		return readIntArray(TAG_50829);
	}

	public boolean has273() {
		return readBoolean(TAG_273);
	}

	public boolean has50710() {
		return readBoolean(TAG_50710);
	}

	public boolean has61441() {
		return readBoolean(TAG_61441);
	}

	public int getInt34665() {
		return readInt(TAG_34665);
	}

	public int[] getIntArray50933() {
		return readIntArray(TAG_50933);
	}

	public int[] getIntArray330() {
		return readIntArray(TAG_330);
	}

	/**
	 * Float array read of TAG_50940; has50940 reads the same descriptor. getFloatArray50938 and
	 * getFloatArray50939 use the same read method on their own codes.
	 */
	public float[] getFloatArray50940() {
		return readFloatArray(TAG_50940);
	}

	/**
	 * TagEnum259.fromCode applied to readInt(TAG_259); has259 reads the same descriptor.
	 */
	public TagEnum259 getEnum259() {
		return TagEnum259.fromCode(readInt(TAG_259));
	}

	public int getInt34853() {
		return readInt(TAG_34853);
	}

	public boolean has50931() {
		return readBoolean(TAG_50931);
	}

	public boolean has50779() {
		return readBoolean(TAG_50779);
	}

	public int getInt351() {
		return readInt(TAG_351);
	}

	public boolean has530() {
		return readBoolean(TAG_530);
	}

	public boolean has34022() {
		return readBoolean(TAG_34022);
	}

	public TagValue[] getTagValues50720() {
		return readTagValues(TAG_50720);
	}

	public String getString50735() {
		return readString(TAG_50735);
	}

	public boolean has338() {
		return readBoolean(TAG_338);
	}

	/**
	 * readBoolean on TAG_258; getIntArray258 reads the same descriptor as an int array.
	 */
	public boolean has258() {
		return readBoolean(TAG_258);
	}

	public int[] getIntArray291() {
		return readIntArray(TAG_291);
	}

	public String getString50827() {
		return readString(TAG_50827);
	}

	/**
	 * TAG_50778 is declared out of numeric order, which does not affect this lookup.
	 * TagEnum50778.fromCode decodes readInt(TAG_50778), and has50778 reads the same descriptor.
	 */
	public TagEnum50778 getEnum50778() {
		return TagEnum50778.fromCode(readInt(TAG_50778));
	}

	public boolean has50966() {
		return readBoolean(TAG_50966);
	}

	public int[] getIntArray289() {
		return readIntArray(TAG_289);
	}

	public String getString37395() {
		return readString(TAG_37395);
	}

	public int getInt41729() {
		return readInt(TAG_41729);
	}

	public int[] getIntArray518() {
		return readIntArray(TAG_518);
	}

	public boolean has345() {
		return readBoolean(TAG_345);
	}

	public boolean has34021() {
		return readBoolean(TAG_34021);
	}

	public byte[] getBytes50828() {
		return readBytes(TAG_50828);
	}

	/**
	 * Float array read of TAG_50939; has50939 reads the same descriptor.
	 */
	public float[] getFloatArray50939() {
		return readFloatArray(TAG_50939);
	}

	public boolean has514() {
		return readBoolean(TAG_514);
	}

	public boolean has41487() {
		return readBoolean(TAG_41487);
	}

	public boolean has285() {
		return readBoolean(TAG_285);
	}

	public int[] getIntArray50713() {
		return readIntArray(TAG_50713);
	}

	public byte[] getBytes37510() {
		return readBytes(TAG_37510);
	}

	public boolean has50706() {
		return readBoolean(TAG_50706);
	}

	public boolean has512() {
		return readBoolean(TAG_512);
	}

	/**
	 * readBoolean on TAG_289; getIntArray289 reads the same descriptor as an int array.
	 */
	public boolean has289() {
		return readBoolean(TAG_289);
	}

	public int getInt328() {
		return readInt(TAG_328);
	}

	public boolean has255() {
		return readBoolean(TAG_255);
	}

	/**
	 * Array read of TAG_37397; has37397 reads the same descriptor.
	 */
	public TagValue[] getTagValues37397() {
		return readTagValues(TAG_37397);
	}

	public int getInt278() {
		return readInt(TAG_278);
	}

	public int getInt37385() {
		return readInt(TAG_37385);
	}

	public int getInt279() {
		return readInt(TAG_279);
	}

	public boolean has334() {
		return readBoolean(TAG_334);
	}

	public boolean has50708() {
		return readBoolean(TAG_50708);
	}

	public int[] getIntArray520() {
		return readIntArray(TAG_520);
	}

	public byte[] getBytes37388() {
		return readBytes(TAG_37388);
	}

	/**
	 * TAG_32781 is the first constant of the swapped block. The String comes straight from
	 * readString, and has32781 reads the same descriptor.
	 */
	public String getString32781() {
		return readString(TAG_32781);
	}

	public boolean has333() {
		return readBoolean(TAG_333);
	}

	public byte[] getBytes41730() {
		return readBytes(TAG_41730);
	}

	/**
	 * TagEnum41728.fromCode applied to readInt(TAG_41728); has41728 reads the same descriptor.
	 */
	public TagEnum41728 getEnum41728() {
		return TagEnum41728.fromCode(readInt(TAG_41728));
	}

	public boolean has34018() {
		return readBoolean(TAG_34018);
	}

	public int[] getIntArray288() {
		return readIntArray(TAG_288);
	}

	/**
	 * TagEnum41985.fromCode applied to readInt(TAG_41985); has41985 reads the same descriptor.
	 */
	public TagEnum41985 getEnum41985() {
		return TagEnum41985.fromCode(readInt(TAG_41985));
	}

	public boolean has50972() {
		return readBoolean(TAG_50972);
	}

	public boolean has50781() {
		return readBoolean(TAG_50781);
	}

	public int[] getIntArray50752() {
		return readIntArray(TAG_50752);
	}

	public byte[] getBytes40960() {
		return readBytes(TAG_40960);
	}

	public boolean has336() {
		return readBoolean(TAG_336);
	}

	public byte[] getBytes36864() {
		return readBytes(TAG_36864);
	}

	/**
	 * Reads TAG_50341 as bytes. getInt50341_2 reads the same code 50341 as an int, but through the
	 * separate TAG_50341_2 object.
	 */
	public byte[] getBytes50341() {
		return readBytes(TAG_50341);
	}

	public String getString50971() {
		return readString(TAG_50971);
	}

	public boolean has269() {
		return readBoolean(TAG_269);
	}

	public byte[] getBytes37398() {
		return readBytes(TAG_37398);
	}

	public TagValue[] getTagValues50719() {
		return readTagValues(TAG_50719);
	}

	public byte[] getBytes37121() {
		return readBytes(TAG_37121);
	}

	public String getString269() {
		return readString(TAG_269);
	}

	public int[] getIntArray34735() {
		return readIntArray(TAG_34735);
	}

	public String getString50932() {
		return readString(TAG_50932);
	}

	public boolean has34016() {
		return readBoolean(TAG_34016);
	}

	public String getString34018() {
		return readString(TAG_34018);
	}

	public String getString271() {
		return readString(TAG_271);
	}

	/**
	 * TagEnum37384.fromCode applied to readInt(TAG_37384); has37384 reads the same descriptor.
	 */
	public TagEnum37384 getEnum37384() {
		return TagEnum37384.fromCode(readInt(TAG_37384));
	}

	public byte[] getBytes34022() {
		return readBytes(TAG_34022);
	}

	public TagValue[] getTagValues50727() {
		return readTagValues(TAG_50727);
	}

	public byte[] getBytes336() {
		return readBytes(TAG_336);
	}

	public int[] getIntArray325() {
		return readIntArray(TAG_325);
	}

	public boolean has33437() {
		return readBoolean(TAG_33437);
	}

	public boolean has280() {
		return readBoolean(TAG_280);
	}

	/**
	 * readBoolean on TAG_37387; getTagValues37387 reads the same descriptor as an array.
	 */
	public boolean has37387() {
		return readBoolean(TAG_37387);
	}

	public boolean has50720() {
		return readBoolean(TAG_50720);
	}

	public TagValue[] getTagValues50721() {
		return readTagValues(TAG_50721);
	}

	public boolean has34026() {
		return readBoolean(TAG_34026);
	}

	public boolean has50940() {
		return readBoolean(TAG_50940);
	}

	public boolean has37388() {
		return readBoolean(TAG_37388);
	}

	public boolean has290() {
		return readBoolean(TAG_290);
	}

	public byte[] getBytes34856() {
		return readBytes(TAG_34856);
	}

	public int getInt50648() {
		return readInt(TAG_50648);
	}

	/**
	 * A single TagValue from TAG_41483; has41483 reads the same descriptor.
	 */
	public TagValue getTagValue41483() {
		return readTagValue(TAG_41483);
	}

	public boolean has50732() {
		return readBoolean(TAG_50732);
	}

	public TagValue getTagValue37391() {
		return readTagValue(TAG_37391);
	}

	public boolean has37397() {
		return readBoolean(TAG_37397);
	}

	public boolean has315() {
		return readBoolean(TAG_315);
	}

	/**
	 * TAG_37500 is one of the two descriptors built with a literal "" entry. Its value still
	 * passes through readInt unchanged, and has37500 reads the same descriptor.
	 */
	public int getInt37500() {
		return readInt(TAG_37500);
	}

	public int getInt265() {
		return readInt(TAG_265);
	}

	public int[] getIntArray342() {
		return readIntArray(TAG_342);
	}

	public int getInt290() {
		return readInt(TAG_290);
	}

	public TagValue[] getTagValues50724() {
		return readTagValues(TAG_50724);
	}

	public int getInt50733() {
		return readInt(TAG_50733);
	}

	/**
	 * TagEnum41991.fromCode applied to readInt(TAG_41991); has41991 reads the same descriptor.
	 */
	public TagEnum41991 getEnum41991() {
		return TagEnum41991.fromCode(readInt(TAG_41991));
	}

	public byte[] getBytes338() {
		return readBytes(TAG_338);
	}

	public boolean has50734() {
		return readBoolean(TAG_50734);
	}

	public TagValue[] getTagValues50834() {
		return readTagValues(TAG_50834);
	}

	/**
	 * TagEnum41495.fromCode applied to readInt(TAG_41495); has41495 reads the same descriptor.
	 */
	public TagEnum41495 getEnum41495() {
		return TagEnum41495.fromCode(readInt(TAG_41495));
	}

	/**
	 * Unlike the other enum getters, this returns TextEncoding rather than a TagEnum type named
	 * after the code, through TextEncoding.fromCode on readInt(TAG_274). Callers depend on that
	 * return type, so changing it breaks them. has274 reads the same descriptor.
	 */
	public TextEncoding getEnum274() {
		return TextEncoding.fromCode(readInt(TAG_274));
	}

	public int getInt34030() {
		return readInt(TAG_34030);
	}

	public boolean has41995() {
		return readBoolean(TAG_41995);
	}

	public boolean has41992() {
		return readBoolean(TAG_41992);
	}

	public boolean has520() {
		return readBoolean(TAG_520);
	}

	public String getString272() {
		return readString(TAG_272);
	}

	public int getInt266() {
		return readInt(TAG_266);
	}

	public boolean has50827() {
		return readBoolean(TAG_50827);
	}

	public boolean has34735() {
		return readBoolean(TAG_34735);
	}

	public boolean has346() {
		return readBoolean(TAG_346);
	}

	public boolean has34023() {
		return readBoolean(TAG_34023);
	}

	public boolean has283() {
		return readBoolean(TAG_283);
	}

	public boolean has41486() {
		return readBoolean(TAG_41486);
	}

	public TagValue[] getTagValues50722() {
		return readTagValues(TAG_50722);
	}

	public boolean has37393() {
		return readBoolean(TAG_37393);
	}

	public int getInt515() {
		return readInt(TAG_515);
	}

	public boolean has50712() {
		return readBoolean(TAG_50712);
	}

	public TagValue[] getTagValues50965() {
		return readTagValues(TAG_50965);
	}

	public boolean has37377() {
		return readBoolean(TAG_37377);
	}

	/**
	 * Float array read of TAG_50938; has50938 reads the same descriptor.
	 */
	public float[] getFloatArray50938() {
		return readFloatArray(TAG_50938);
	}

	/**
	 * readBoolean on TAG_347; getBytes347 reads the same descriptor as bytes.
	 */
	public boolean has347() {
		return readBoolean(TAG_347);
	}

	public TagValue[] getTagValues50728() {
		return readTagValues(TAG_50728);
	}

	public String getString50931() {
		return readString(TAG_50931);
	}

	/**
	 * Float array read of TAG_50982, the last constant declared; has50982 reads the same
	 * descriptor.
	 */
	public float[] getFloatArray50982() {
		return readFloatArray(TAG_50982);
	}

	public boolean has322() {
		return readBoolean(TAG_322);
	}

	public boolean has50834() {
		return readBoolean(TAG_50834);
	}

	public boolean has37383() {
		return readBoolean(TAG_37383);
	}

	public TagValue getTagValue41988() {
		return readTagValue(TAG_41988);
	}

	public boolean has37391() {
		return readBoolean(TAG_37391);
	}

	public TagValue getTagValue33437() {
		return readTagValue(TAG_33437);
	}

	public boolean has518() {
		return readBoolean(TAG_518);
	}

	public String getString50968() {
		return readString(TAG_50968);
	}

	public int getInt327() {
		return readInt(TAG_327);
	}

	/**
	 * Double array read of TAG_33922; has33922 reads the same descriptor.
	 */
	public double[] getDoubleArray33922() {
		return readDoubleArray(TAG_33922);
	}

	public TagValue getTagValue282() {
		return readTagValue(TAG_282);
	}

	public boolean has34377() {
		return readBoolean(TAG_34377);
	}

	public boolean has41492() {
		return readBoolean(TAG_41492);
	}

	public TagValue[] getTagValues50964() {
		return readTagValues(TAG_50964);
	}

	public boolean has297() {
		return readBoolean(TAG_297);
	}

	public boolean has270() {
		return readBoolean(TAG_270);
	}

	public TagValue getTagValue37380() {
		return readTagValue(TAG_37380);
	}

	public boolean has34856() {
		return readBoolean(TAG_34856);
	}

	public String getString306() {
		return readString(TAG_306);
	}

	public boolean has513() {
		return readBoolean(TAG_513);
	}

	public boolean has50967() {
		return readBoolean(TAG_50967);
	}

	public boolean has327() {
		return readBoolean(TAG_327);
	}

	public boolean has291() {
		return readBoolean(TAG_291);
	}

	public boolean has50934() {
		return readBoolean(TAG_50934);
	}

	public boolean has318() {
		return readBoolean(TAG_318);
	}

	public boolean has263() {
		return readBoolean(TAG_263);
	}

	public int[] getIntArray324() {
		return readIntArray(TAG_324);
	}

	public boolean has317() {
		return readBoolean(TAG_317);
	}

	/**
	 * TagEnum50779.fromCode applied to readInt(TAG_50779); has50779 reads the same descriptor.
	 */
	public TagEnum50779 getEnum50779() {
		return  TagEnum50779.fromCode(readInt(TAG_50779));
	}

	public String getString34016() {
		return readString(TAG_34016);
	}

	/**
	 * As with getHumanTagEnum284, the prefix adds no formatting: TagEnum41994.fromCode decodes
	 * readInt(TAG_41994). has41994 reads the same descriptor.
	 */
	public TagEnum41994 getHumanTagEnum41994() {
		return TagEnum41994.fromCode(readInt(TAG_41994));
	}

	public boolean has33550() {
		return readBoolean(TAG_33550);
	}

	public boolean has50731() {
		return readBoolean(TAG_50731);
	}

	public boolean has50964() {
		return readBoolean(TAG_50964);
	}

	public String getString36868() {
		return readString(TAG_36868);
	}

	public TagValue getTagValue50737() {
		return readTagValue(TAG_50737);
	}

	/**
	 * readBoolean on TAG_50970; getEnum50970 reads the same descriptor through readInt and
	 * fromCode.
	 */
	public boolean has50970() {
		return readBoolean(TAG_50970);
	}

	public boolean has34855() {
		return readBoolean(TAG_34855);
	}

	public int getInt34024() {
		return readInt(TAG_34024);
	}

	public boolean has325() {
		return readBoolean(TAG_325);
	}

	public String getString305() {
		return readString(TAG_305);
	}

	public boolean has50726() {
		return readBoolean(TAG_50726);
	}

	public boolean has50729() {
		return readBoolean(TAG_50729);
	}

	public boolean has277() {
		return readBoolean(TAG_277);
	}

	public boolean has37396() {
		return readBoolean(TAG_37396);
	}

	public boolean has42240() {
		return readBoolean(TAG_42240);
	}

	public boolean has42016() {
		return readBoolean(TAG_42016);
	}

	public TagValue getTagValue50738() {
		return readTagValue(TAG_50738);
	}

	public String getString50709() {
		return readString(TAG_50709);
	}

	public TagValue getTagValue50730() {
		return readTagValue(TAG_50730);
	}

	public boolean has37386() {
		return readBoolean(TAG_37386);
	}

	public boolean has50741() {
		return readBoolean(TAG_50741);
	}

	public boolean has50968() {
		return readBoolean(TAG_50968);
	}

	public byte[] getBytes343() {
		return readBytes(TAG_343);
	}

	public byte[] getBytes50969() {
		return readBytes(TAG_50969);
	}

	public boolean has274() {
		return readBoolean(TAG_274);
	}

	/**
	 * Array read of TAG_529; has529 reads the same descriptor.
	 */
	public TagValue[] getTagValues529() {
		return readTagValues(TAG_529);
	}

	public boolean has259() {
		return readBoolean(TAG_259);
	}

	public int getInt34857() {
		return readInt(TAG_34857);
	}

	public TagValue getTagValue41487() {
		return readTagValue(TAG_41487);
	}

	public boolean has40960() {
		return readBoolean(TAG_40960);
	}

	public boolean has339() {
		return readBoolean(TAG_339);
	}

	public TagValue getTagValue37379() {
		return readTagValue(TAG_37379);
	}

	public boolean has37521() {
		return readBoolean(TAG_37521);
	}

	public boolean has326() {
		return readBoolean(TAG_326);
	}

	public int getInt293() {
		return readInt(TAG_293);
	}

	public boolean has521() {
		return readBoolean(TAG_521);
	}

	public boolean has282() {
		return readBoolean(TAG_282);
	}

	public int getInt531() {
		return readInt(TAG_531);
	}

	public int[] getIntArray37396() {
		return readIntArray(TAG_37396);
	}

	public boolean has351() {
		return readBoolean(TAG_351);
	}

	public int[] getIntArray297() {
		return readIntArray(TAG_297);
	}

	public boolean has515() {
		return readBoolean(TAG_515);
	}

	public boolean has34030() {
		return readBoolean(TAG_34030);
	}

	public boolean has296() {
		return readBoolean(TAG_296);
	}

	public boolean has50715() {
		return readBoolean(TAG_50715);
	}

	public int[] getIntArray50712() {
		return readIntArray(TAG_50712);
	}

	public boolean has34853() {
		return readBoolean(TAG_34853);
	}

	public boolean has50707() {
		return readBoolean(TAG_50707);
	}

	/**
	 * TagEnum40961.fromCode applied to readInt(TAG_40961); has40961 reads the same descriptor.
	 */
	public TagEnum40961 getEnum40961() {
		return TagEnum40961.fromCode(readInt(TAG_40961));
	}

	public int getInt50741() {
		return readInt(TAG_50741);
	}

	/**
	 * readBoolean on TAG_262; getEnum262 decodes the same descriptor.
	 */
	public boolean has262() {
		return readBoolean(TAG_262);
	}

	public boolean has50648() {
		return readBoolean(TAG_50648);
	}

	public boolean has34017() {
		return readBoolean(TAG_34017);
	}

	public boolean has33920() {
		return readBoolean(TAG_33920);
	}

	public boolean has50709() {
		return readBoolean(TAG_50709);
	}

	/**
	 * TagEnum41993.fromCode applied to readInt(TAG_41993); has41993 reads the same descriptor.
	 */
	public TagEnum41993 getEnum41993() {
		return TagEnum41993.fromCode(readInt(TAG_41993));
	}

	public int[] getIntArray281() {
		return readIntArray(TAG_281);
	}

	public int[] getIntArray258() {
		return readIntArray(TAG_258);
	}

	public String getString42016() {
		return readString(TAG_42016);
	}

	public int[] getIntArray50937() {
		return readIntArray(TAG_50937);
	}

	/**
	 * Reads TAG_50341_2, not TAG_50341, so the int comes from the second descriptor object for
	 * code 50341. has50341_2 is its boolean partner.
	 */
	public int getInt50341_2() {
		return readInt(TAG_50341_2);
	}

	public boolean has319() {
		return readBoolean(TAG_319);
	}

	public String getString33723() {
		return readString(TAG_33723);
	}

	public int getInt34025() {
		return readInt(TAG_34025);
	}

	public TagValue getTagValue33434() {
		return readTagValue(TAG_33434);
	}

	public boolean has50936() {
		return readBoolean(TAG_50936);
	}

	public boolean has37394() {
		return readBoolean(TAG_37394);
	}

	public boolean has50721() {
		return readBoolean(TAG_50721);
	}

	public int getInt50711() {
		return readInt(TAG_50711);
	}

	public TagValue getTagValue37386() {
		return readTagValue(TAG_37386);
	}

	public TagValue[] getTagValues532() {
		return readTagValues(TAG_532);
	}

	public boolean has34019() {
		return readBoolean(TAG_34019);
	}

	public String getString316() {
		return readString(TAG_316);
	}

	/**
	 * TagEnum41986.fromCode applied to readInt(TAG_41986); has41986 reads the same descriptor.
	 */
	public TagEnum41986 getEnum41986() {
		return TagEnum41986.fromCode(readInt(TAG_41986));
	}

	public int getInt273() {
		return readInt(TAG_273);
	}

	public boolean has33422() {
		return readBoolean(TAG_33422);
	}

	public boolean has34857() {
		return readBoolean(TAG_34857);
	}

	public byte[] getBytes61441() {
		return readBytes(TAG_61441);
	}

	public boolean has34025() {
		return readBoolean(TAG_34025);
	}

	public String getString337() {
		return readString(TAG_337);
	}

	public boolean has306() {
		return readBoolean(TAG_306);
	}

	public int getInt37393() {
		return readInt(TAG_37393);
	}

	public boolean has37379() {
		return readBoolean(TAG_37379);
	}

	public String getString50967() {
		return readString(TAG_50967);
	}

	/**
	 * TagEnum34850.fromCode applied to readInt(TAG_34850), a descriptor in the swapped block;
	 * has34850 reads the same descriptor.
	 */
	public TagEnum34850 getEnum34850() {
		return TagEnum34850.fromCode(readInt(TAG_34850));
	}

	public String getString37394() {
		return readString(TAG_37394);
	}

	public boolean has264() {
		return readBoolean(TAG_264);
	}

	public boolean has33432() {
		return readBoolean(TAG_33432);
	}

	/**
	 * readBoolean on TAG_50739; getTagValue50739 reads the same descriptor as a single TagValue.
	 */
	public boolean has50739() {
		return readBoolean(TAG_50739);
	}

	public boolean has34737() {
		return readBoolean(TAG_34737);
	}

	public boolean has41986() {
		return readBoolean(TAG_41986);
	}

	public byte[] getBytes50793() {
		return readBytes(TAG_50793);
	}

	public int getInt37392() {
		return readInt(TAG_37392);
	}

	public boolean has343() {
		return readBoolean(TAG_343);
	}

	public boolean has50724() {
		return readBoolean(TAG_50724);
	}

	public int getInt512() {
		return readInt(TAG_512);
	}

	public boolean has50719() {
		return readBoolean(TAG_50719);
	}

	public boolean has37399() {
		return readBoolean(TAG_37399);
	}

	public boolean has50723() {
		return readBoolean(TAG_50723);
	}

	public byte[] getBytes50831() {
		return readBytes(TAG_50831);
	}

	public TagValue getTagValue37378() {
		return readTagValue(TAG_37378);
	}

	public TagValue getTagValue50734() {
		return readTagValue(TAG_50734);
	}

	public boolean has41728() {
		return readBoolean(TAG_41728);
	}

	public boolean has34859() {
		return readBoolean(TAG_34859);
	}

	public boolean has41988() {
		return readBoolean(TAG_41988);
	}

	public boolean has40964() {
		return readBoolean(TAG_40964);
	}

	public byte[] getBytes37724() {
		return readBytes(TAG_37724);
	}

	public int getInt256() {
		return readInt(TAG_256);
	}

	public boolean has50833() {
		return readBoolean(TAG_50833);
	}

	public String getString285() {
		return readString(TAG_285);
	}

	public boolean has300() {
		return readBoolean(TAG_300);
	}

	public byte[] getBytes41484() {
		return readBytes(TAG_41484);
	}

	public int getInt34377() {
		return readInt(TAG_34377);
	}

	public String getString33432() {
		return readString(TAG_33432);
	}

	public int getInt323() {
		return readInt(TAG_323);
	}

	public boolean has50733() {
		return readBoolean(TAG_50733);
	}

	public String getString37520() {
		return readString(TAG_37520);
	}

	public boolean has519() {
		return readBoolean(TAG_519);
	}

	public TagValue getTagValue283() {
		return readTagValue(TAG_283);
	}

	public boolean has37724() {
		return readBoolean(TAG_37724);
	}

	public int getInt34028() {
		return readInt(TAG_34028);
	}

	public boolean has301() {
		return readBoolean(TAG_301);
	}

	public boolean has50830() {
		return readBoolean(TAG_50830);
	}

	public int getInt42240() {
		return readInt(TAG_42240);
	}

	public int getInt34021() {
		return readInt(TAG_34021);
	}

	public int[] getIntArray521() {
		return readIntArray(TAG_521);
	}

	/**
	 * readBoolean on TAG_700, whose withEntry received a literal ""; getBytes700 reads the same
	 * descriptor.
	 */
	public boolean has700() {
		return readBoolean(TAG_700);
	}

	public boolean has50829() {
		return readBoolean(TAG_50829);
	}

	public boolean has50981() {
		return readBoolean(TAG_50981);
	}

	public boolean has271() {
		return readBoolean(TAG_271);
	}

	/**
	 * readBoolean on TAG_34020; getInt34020 reads the same descriptor as an int.
	 */
	public boolean has34020() {
		return readBoolean(TAG_34020);
	}

	public byte[] getBytes50781() {
		return readBytes(TAG_50781);
	}

	public boolean has33922() {
		return readBoolean(TAG_33922);
	}

	public TagValue getTagValue37382() {
		return readTagValue(TAG_37382);
	}

	public int getInt40962() {
		return readInt(TAG_40962);
	}

	public TagValue[] getTagValues50716() {
		return readTagValues(TAG_50716);
	}

	/**
	 * TagEnum296.fromCode applied to readInt(TAG_296); has296 reads the same descriptor.
	 */
	public TagEnum296 getEnum296() {
		return TagEnum296.fromCode(readInt(TAG_296));
	}

	public int[] getIntArray301() {
		return readIntArray(TAG_301);
	}

	public int getInt40965() {
		return readInt(TAG_40965);
	}

	public TagValue[] getTagValues50715() {
		return readTagValues(TAG_50715);
	}

	public boolean has34675() {
		return readBoolean(TAG_34675);
	}

	public boolean has50941() {
		return readBoolean(TAG_50941);
	}

	public boolean has34024() {
		return readBoolean(TAG_34024);
	}

	public String getString50936() {
		return readString(TAG_50936);
	}

	public boolean has41996() {
		return readBoolean(TAG_41996);
	}

	public TagValue[] getTagValues50832() {
		return readTagValues(TAG_50832);
	}

	public int[] getIntArray519() {
		return readIntArray(TAG_519);
	}

	public int getInt264() {
		return readInt(TAG_264);
	}

	public byte[] getBytes50707() {
		return readBytes(TAG_50707);
	}

	public boolean has40961() {
		return readBoolean(TAG_40961);
	}

	public boolean has33723() {
		return readBoolean(TAG_33723);
	}

	public boolean has37384() {
		return readBoolean(TAG_37384);
	}

	public boolean has50722() {
		return readBoolean(TAG_50722);
	}

	public TagValue getTagValue37122() {
		return readTagValue(TAG_37122);
	}

	/**
	 * TagEnum37383.fromCode applied to readInt(TAG_37383); has37383 reads the same descriptor.
	 */
	public TagEnum37383 getEnum37383() {
		return TagEnum37383.fromCode(readInt(TAG_37383));
	}

	public TagValue getTagValue50732() {
		return readTagValue(TAG_50732);
	}

	public boolean has33421() {
		return readBoolean(TAG_33421);
	}

	public byte[] getBytes50706() {
		return readBytes(TAG_50706);
	}

	/**
	 * readBoolean on TAG_256; getInt256 reads the same descriptor as an int.
	 */
	public boolean has256() {
		return readBoolean(TAG_256);
	}

	public TagValue getTagValue50935() {
		return readTagValue(TAG_50935);
	}

	public boolean has50942() {
		return readBoolean(TAG_50942);
	}

	public boolean has529() {
		return readBoolean(TAG_529);
	}

	public TagValue[] getTagValues318() {
		return readTagValues(TAG_318);
	}

	public String getString34029() {
		return readString(TAG_34029);
	}

	/**
	 * Double array read of TAG_34264; has34264 reads the same descriptor.
	 */
	public double[] getDoubleArray34264() {
		return readDoubleArray(TAG_34264);
	}

	public boolean has36864() {
		return readBoolean(TAG_36864);
	}

	public TagValue getTagValue41493() {
		return readTagValue(TAG_41493);
	}

	public int[] getIntArray50974() {
		return readIntArray(TAG_50974);
	}

	public TagValue[] getTagValues50723() {
		return readTagValues(TAG_50723);
	}

	public int getInt300() {
		return readInt(TAG_300);
	}

	public boolean has50735() {
		return readBoolean(TAG_50735);
	}

	public boolean has278() {
		return readBoolean(TAG_278);
	}

	public int getInt50879() {
		return readInt(TAG_50879);
	}

	public int getInt50975() {
		return readInt(TAG_50975);
	}

	public boolean has37390() {
		return readBoolean(TAG_37390);
	}

	public byte[] getBytes33422() {
		return readBytes(TAG_33422);
	}

	public int[] getIntArray50981() {
		return readIntArray(TAG_50981);
	}

	public byte[] getBytes50740() {
		return readBytes(TAG_50740);
	}

	public int getInt50255() {
		return readInt(TAG_50255);
	}

	public boolean has34027() {
		return readBoolean(TAG_34027);
	}

	public int getInt514() {
		return readInt(TAG_514);
	}

	public boolean has50938() {
		return readBoolean(TAG_50938);
	}

	public TagValue[] getTagValues50729() {
		return readTagValues(TAG_50729);
	}

	/**
	 * readBoolean on TAG_32781; getString32781 reads the same descriptor as a String.
	 */
	public boolean has32781() {
		return readBoolean(TAG_32781);
	}

	public boolean has50832() {
		return readBoolean(TAG_50832);
	}

	public String getString50708() {
		return readString(TAG_50708);
	}

	public int getInt344() {
		return readInt(TAG_344);
	}

	/**
	 * Double array read of TAG_33920; has33920 reads the same descriptor.
	 */
	public double[] getDoubleArray33920() {
		return readDoubleArray(TAG_33920);
	}

	public boolean has50932() {
		return readBoolean(TAG_50932);
	}

	public int getInt317() {
		return readInt(TAG_317);
	}

	public int getInt292() {
		return readInt(TAG_292);
	}

	public String getString50934() {
		return readString(TAG_50934);
	}

	public boolean has517() {
		return readBoolean(TAG_517);
	}

	public TagValue[] getTagValues50725() {
		return readTagValues(TAG_50725);
	}

	public boolean has33434() {
		return readBoolean(TAG_33434);
	}

	public boolean has37522() {
		return readBoolean(TAG_37522);
	}

	public TagValue getTagValue50780() {
		return readTagValue(TAG_50780);
	}

	public boolean has34264() {
		return readBoolean(TAG_34264);
	}

	public boolean has41730() {
		return readBoolean(TAG_41730);
	}

	/**
	 * No extra formatting despite the Human prefix: TagEnum255.fromCode decodes readInt(TAG_255).
	 * has255 reads the same descriptor.
	 */
	public TagEnum255 getHumanTagEnum255() {
		return TagEnum255.fromCode(readInt(TAG_255));
	}

	public boolean has50831() {
		return readBoolean(TAG_50831);
	}

	public boolean has50738() {
		return readBoolean(TAG_50738);
	}

	public boolean has41990() {
		return readBoolean(TAG_41990);
	}

	public boolean has286() {
		return readBoolean(TAG_286);
	}

	public boolean has41985() {
		return readBoolean(TAG_41985);
	}

	public boolean has40965() {
		return readBoolean(TAG_40965);
	}

	public boolean has50778() {
		return readBoolean(TAG_50778);
	}

	/**
	 * TagEnum41992.fromCode applied to readInt(TAG_41992); has41992 reads the same descriptor.
	 */
	public TagEnum41992 getEnum41992() {
		return TagEnum41992.fromCode(readInt(TAG_41992));
	}

	public boolean has337() {
		return readBoolean(TAG_337);
	}

	public TagValue getTagValue37377() {
		return readTagValue(TAG_37377);
	}

	public TagValue[] getTagValues50726() {
		return readTagValues(TAG_50726);
	}

	public boolean has41495() {
		return readBoolean(TAG_41495);
	}

	public boolean has50717() {
		return readBoolean(TAG_50717);
	}

	/**
	 * readBoolean on TAG_37500, the descriptor with a literal "" entry; getInt37500 reads the same
	 * descriptor.
	 */
	public boolean has37500() {
		return readBoolean(TAG_37500);
	}

	public boolean has330() {
		return readBoolean(TAG_330);
	}

	public boolean has36868() {
		return readBoolean(TAG_36868);
	}

	public boolean has34028() {
		return readBoolean(TAG_34028);
	}

	public boolean has41989() {
		return readBoolean(TAG_41989);
	}

	public boolean has532() {
		return readBoolean(TAG_532);
	}

	public byte[] getBytes50972() {
		return readBytes(TAG_50972);
	}

	public boolean has50793() {
		return readBoolean(TAG_50793);
	}

	public boolean has50974() {
		return readBoolean(TAG_50974);
	}

	public int getInt334() {
		return readInt(TAG_334);
	}

	public boolean has40962() {
		return readBoolean(TAG_40962);
	}

	public int getInt34023() {
		return readInt(TAG_34023);
	}

	/**
	 * readBoolean on TAG_254, the first constant declared; getEnum254 decodes the same descriptor.
	 */
	public boolean has254() {
		return readBoolean(TAG_254);
	}

	public boolean has34665() {
		return readBoolean(TAG_34665);
	}

	public boolean has50828() {
		return readBoolean(TAG_50828);
	}

	public boolean has50939() {
		return readBoolean(TAG_50939);
	}

	public byte[] getBytes37389() {
		return readBytes(TAG_37389);
	}

	public String getString315() {
		return readString(TAG_315);
	}

	public boolean has34029() {
		return readBoolean(TAG_34029);
	}

	public String getString34737() {
		return readString(TAG_34737);
	}

	/**
	 * Double array read of TAG_33550, a field declared out of numeric order; has33550 reads the
	 * same descriptor.
	 */
	public double[] getDoubleArray33550() {
		return readDoubleArray(TAG_33550);
	}

	public TagValue[] getTagValues50736() {
		return readTagValues(TAG_50736);
	}

	public boolean has37395() {
		return readBoolean(TAG_37395);
	}

	public boolean has37378() {
		return readBoolean(TAG_37378);
	}

	public int getInt34855() {
		return readInt(TAG_34855);
	}

	public byte[] getBytes50710() {
		return readBytes(TAG_50710);
	}

	public TagValue getTagValue286() {
		return readTagValue(TAG_286);
	}

	public boolean has50740() {
		return readBoolean(TAG_50740);
	}

	public int[] getIntArray517() {
		return readIntArray(TAG_517);
	}

	public boolean has37392() {
		return readBoolean(TAG_37392);
	}

	/**
	 * TagEnum50941.fromCode applied to readInt(TAG_50941); has50941 reads the same descriptor.
	 */
	public TagEnum50941 getEnum50941() {
		return TagEnum50941.fromCode(readInt(TAG_50941));
	}

	public int[] getIntArray50830() {
		return readIntArray(TAG_50830);
	}

	public String getString37521() {
		return readString(TAG_37521);
	}

	public TagValue[] getTagValues50714() {
		return readTagValues(TAG_50714);
	}

	public boolean has50728() {
		return readBoolean(TAG_50728);
	}

	/**
	 * TagEnum37399.fromCode applied to readInt(TAG_37399), with no formatting beyond that.
	 * has37399 reads the same descriptor.
	 */
	public TagEnum37399 getHumanTagEnum37399() {
		return TagEnum37399.fromCode(readInt(TAG_37399));
	}

	public boolean has37122() {
		return readBoolean(TAG_37122);
	}

	public boolean has37389() {
		return readBoolean(TAG_37389);
	}

	/**
	 * Boolean read of TAG_50341_2. It pairs with getInt50341_2, while has50341 reads the other
	 * descriptor object for code 50341.
	 */
	public boolean has50341_2() {
		return readBoolean(TAG_50341_2);
	}

	public boolean has33423() {
		return readBoolean(TAG_33423);
	}

	/**
	 * Last accessor in the class. It reads TAG_279 as a boolean, and getInt279 reads the same
	 * descriptor as an int.
	 */
	public boolean has279() {
		return readBoolean(TAG_279);
	}
}
