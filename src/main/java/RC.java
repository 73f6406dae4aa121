/*
 * Swing window that turns a pasted DNA sequence into its complement, reverse or reverse
 * complement. Go passes the text through removeFirstLine, then removeAllNonLetters, then the
 * two-argument RC chosen by the dropdown index, then format. The one-argument RC complements and
 * reverses in one pass and opens an error window on unknown codes. The prompt start is shared by
 * the text area, Clear and removeFirstLine.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class RC extends JFrame{
  private JTextArea ta = new JTextArea(10, 10);
  private JButton go = new JButton("Go");
  private JButton clear = new JButton("Clear");
  private JButton print = new JButton("Print");
  private final String start = "Paste (Ctrl-v or Apple-v) DNA sequence here:\n";
  private JComboBox typeBox;
  private JLabel label;

  /**
   * Filled before the constructor body runs; the order must match the mode tests in RC(String,
   * int).
   */
  private final String[] types = new String[3];{
    types[0] ="Complement";
    types[1] ="Reverse";
    types[2] ="Reverse/Complement";
  }
  
  public RC(){
    Toolkit toolkit = Toolkit.getDefaultToolkit();

    //Set window size
    Dimension screenSize = toolkit.getScreenSize();
    int height = screenSize.height;
    int width = screenSize.width;
    // Two thirds wide and half high; the x offset of width/6 leaves equal side margins.
    setSize((width * 2)/3, height/2);
    setLocation(width/6, height/5);
    
    //Window icon, title and close handling
    setIconImage(toolkit.getImage("icon.gif"));
    setTitle("Reverse/Complement");
    addWindowListener(new WindowAdapter(){
      // Disposes only this frame instead of ending the program.
      public void windowClosing(WindowEvent e){ dispose(); }
    });
    Container panel = getContentPane();
    panel.setLayout(new BorderLayout());

    //Dropdown box
    JPanel typePanel = new JPanel();
    typeBox = new JComboBox(types);
    typePanel.add(typeBox);
    panel.add(typePanel, BorderLayout.NORTH);

    //Set and add scroll-able text area
    ta.setText(start);
    panel.add(new JScrollPane(ta), BorderLayout.CENTER);
  
    //Add buttons
    JPanel buttonPanel = new JPanel();
    buttonPanel.add(go);
    buttonPanel.add(clear);
    buttonPanel.add(print);
    panel.add(buttonPanel, BorderLayout.SOUTH);

    //Button functions
    go.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        ta.setText(RC(ta.getText(),typeBox.getSelectedIndex()));
      }
    });
    clear.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        ta.setText(start);
      }
    });
    print.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        new Print(ta.getText());
      }
    });
  }//Constructor ends here

  /**
   * Mode 0 reverses the reverse complement back to the plain complement, mode 1 reverses without
   * checking codes, and mode 2 keeps the reverse complement. A failed complement yields an empty
   * string, which clears the text area.
   */
  public String RC(String s, int t){
    String out = removeAllNonLetters(removeFirstLine(s));
    if (t==0)out = R(RC(out));
    if (t==1)out = R(out);
    if (t==2)out = RC(out);
    return format(out);
  }//RC ends here

  public String R(String s){
    String out ="";
    for (int i = 0; i<s.length(); i++){
      // Index length-i-1 walks from the last character to the first, so "ACG" becomes "GCA".
      out += s.substring(s.length()-i-1,s.length()-i);
    } 
    return out;
  }//R ends here

  public String RC(String seq){
    int i = 0;
    boolean flag = false;
    String temp = new String();

    //Init. map
    HashMap hmIn2Out = new HashMap();
    // Covers nucleotide and ambiguity codes; U maps to A.
    hmIn2Out.put("A","T");      hmIn2Out.put("C","G");    hmIn2Out.put("G","C");
    hmIn2Out.put("T","A");      hmIn2Out.put("U","A");    hmIn2Out.put("M","K");
    hmIn2Out.put("R","Y");      hmIn2Out.put("W","W");    hmIn2Out.put("S","S");
    hmIn2Out.put("Y","R");      hmIn2Out.put("K","M");    hmIn2Out.put("V","B");
    hmIn2Out.put("H","D");      hmIn2Out.put("D","H");    hmIn2Out.put("B","V");
    hmIn2Out.put("N","N");

    seq.trim();
    seq = seq.toUpperCase();
    char[] inChars = seq.toCharArray();
    char[] outChars = new char[seq.length()];
    char[] oneChar = new char[1];

    for (i=0; i<seq.length(); i++){
      oneChar[0] = inChars[i];

      if (new String(oneChar).equals(" ")){
        // Writing to the mirrored index reverses as it complements: "ACG" puts T at 2, G at 1 and
        // C at 0, giving "CGT".
        outChars[seq.length()-1-i] = ' ';
      }
      else if (hmIn2Out.containsKey(new String(oneChar))){
        outChars[seq.length()-1-i] = hmIn2Out.get(new String(oneChar)).toString().toCharArray()[0];
      }
      else{
        // One unknown character makes the whole result empty.
        flag = true;
        temp+=" "+new String(oneChar);      
      }
    }

    if (flag){  
      Window errWindow = new Err("Error: Unrecognized DNA codes.\n");
      errWindow.pack();
      errWindow.show();
      return "";
    }
    return new String(outChars);
  }//RC ends here
  
  //Remove the prompt line
  public String removeFirstLine(String s){
    // Keeps only text after the first prompt occurrence; otherwise the text is just trimmed.
    if (s.indexOf(start)>-1)	
      s = s.substring(s.indexOf(start)+start.length(),s.length());
    return s.trim();
  }//removeFirstLine ends here
  
  //Remove all characters that cannot start a Java identifier
  public String removeAllNonLetters(String s)
  {
    StringBuffer strBuff = new StringBuffer(s);
    int kept = 0;
    for (kept = 0;
    kept < strBuff.length()
    && Character.isJavaIdentifierStart(strBuff.charAt(kept)); kept++)
    ;
    // After skipping the leading run of kept characters, later kept ones are copied down to index
    // kept and the buffer is cut there: "AC-G\n" becomes "ACG".
    if (kept < strBuff.length())
    {
      for (int toCopy = kept + 1; toCopy < strBuff.length(); toCopy++)
      {
        if (Character.isJavaIdentifierStart(strBuff.charAt(toCopy)))
        {
          strBuff.setCharAt(kept++, strBuff.charAt(toCopy));
        }
      } 
    } 
    strBuff.setLength(kept);
    return strBuff.toString();
  }//removeAllNonLetters ends here

  //Group into blocks of 10, six blocks per line
  public static String format(String s){
    String out = "";
    int x=1, y=1;
    for (int i=0; i<s.length(); i++){
      out+=s.substring(i,i+1);
      // x counts characters in the current block of ten and y counts blocks on the line: a space
      // follows each 10th character and a newline each 60th, so 25 letters give blocks of 10, 10
      // and 5.
      if (x<10){
        x++;
      }   
      else{
        x=1;
        if (y<6){
          y++;
          out+=" ";
        } 
        else {
          y=1;
          out+="\n";
        }
      }
      
    }//for
    return out;
  }//format ends here

  //Main
  public static void main(String[] args){
    // The arguments are ignored.
    RC rC = new RC();
    rC.show();
  }//Main ends here
}
