import java.util.HashMap;

public class MyHashMap2 extends HashMap{
}
