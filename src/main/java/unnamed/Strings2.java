package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class Strings2 {
    public boolean prevCharIsCR;
    public boolean prevCharIsLF;
    public char[] buffer;
    public int bufferPosition;
    public int bufferSize;
    public int bufferEnd;
    public int bufferLimit;
    public char readChar() throws IOException {
        if(this.backupCount > 0) {
            --this.backupCount;
            ++this.bufferPosition;
            if(this.bufferPosition == this.bufferSize) {
                this.bufferPosition = 0;
            }

            return this.buffer[this.bufferPosition];
        } else {
            ++this.bufferPosition;
            if(this.bufferPosition >= this.bufferEnd) {
                this.fillBuff();
            }

            char c = this.buffer[this.bufferPosition];
            this.updateLineColumn(c);
            return c;
        }
    }
    public int tokenStart;
    public int[] lineNumbers;
    public int[] columnNumbers;
    public void fillBuff() throws IOException {
        if(this.bufferEnd == this.bufferLimit) {
            if(this.bufferLimit == this.bufferSize) {
                if(this.tokenStart > 2048) {
                    this.bufferEnd = this.bufferPosition = 0;
                    this.bufferLimit = this.tokenStart;
                } else if(this.tokenStart < 0) {
                    this.bufferEnd = this.bufferPosition = 0;
                } else {
                    this.expandBuff(false);
                }
            } else if(this.bufferLimit > this.tokenStart) {
                this.bufferLimit = this.bufferSize;
            } else if(this.tokenStart - this.bufferLimit < 2048) {
                this.expandBuff(true);
            } else {
                this.bufferLimit = this.tokenStart;
            }
        }

        try {
            int i;
            if((i = this.inputReader.read(this.buffer, this.bufferEnd, this.bufferLimit - this.bufferEnd)) == -1) {
                this.inputReader.close();
                throw new IOException();
            } else {
                this.bufferEnd += i;
            }
        } catch (IOException e) {
            --this.bufferPosition;
            this.backup(0);
            if(this.tokenStart == -1) {
                this.tokenStart = this.bufferPosition;
            }
            throw e;
        }
    }
    public int currentLine;
    public void expandBuff(boolean wrapAround) {
        char[] newbuffer = new char[this.bufferSize + 2048];
        int[] newlinecolumn = new int[this.bufferSize + 2048];
        int[] newcolumn = new int[this.bufferSize + 2048];

        try {
            if(wrapAround) {
                System.arraycopy(this.buffer, this.tokenStart, newbuffer, 0, this.bufferSize - this.tokenStart);
                System.arraycopy(this.buffer, 0, newbuffer, this.bufferSize - this.tokenStart, this.bufferPosition);
                this.buffer = newbuffer;
                System.arraycopy(this.lineNumbers, this.tokenStart, newlinecolumn, 0, this.bufferSize - this.tokenStart);
                System.arraycopy(this.lineNumbers, 0, newlinecolumn, this.bufferSize - this.tokenStart, this.bufferPosition);
                this.lineNumbers = newlinecolumn;
                System.arraycopy(this.columnNumbers, this.tokenStart, newcolumn, 0, this.bufferSize - this.tokenStart);
                System.arraycopy(this.columnNumbers, 0, newcolumn, this.bufferSize - this.tokenStart, this.bufferPosition);
                this.columnNumbers = newcolumn;
                    this.bufferPosition += this.bufferSize - this.tokenStart;
                this.bufferEnd = this.bufferPosition;
            } else {
                System.arraycopy(this.buffer, this.tokenStart, newbuffer, 0, this.bufferSize - this.tokenStart);
                this.buffer = newbuffer;
                System.arraycopy(this.lineNumbers, this.tokenStart, newlinecolumn, 0, this.bufferSize - this.tokenStart);
                this.lineNumbers = newlinecolumn;
                System.arraycopy(this.columnNumbers, this.tokenStart, newcolumn, 0, this.bufferSize - this.tokenStart);
                this.columnNumbers = newcolumn;
                    this.bufferPosition -= this.tokenStart;
                this.bufferEnd = this.bufferPosition;
            }
        } catch (Throwable t) {
            throw new Error(t.getMessage());
        }

        this.bufferSize += 2048;
        this.bufferLimit = this.bufferSize;
        this.tokenStart = 0;
    }
    public int getBeginLine() {
        return this.lineNumbers[this.tokenStart];
    }

    public void updateLineColumn(char c) {
        ++this.currentColumn;
        if(this.prevCharIsLF) {
            this.prevCharIsLF = false;
            this.currentColumn = 1;
            ++this.currentLine;
        } else if(this.prevCharIsCR) {
            this.prevCharIsCR = false;
            if(c == '\n') {
                this.prevCharIsLF = true;
            } else {
                this.currentColumn = 1;
                ++this.currentLine;
            }
        }

        switch(c) {
            case '\t':
                --this.currentColumn;
                this.currentColumn += 8 - (this.currentColumn & 7);
                break;
            case '\n':
                this.prevCharIsLF = true;
                break;
            case '\r':
                this.prevCharIsCR = true;
        }

        this.lineNumbers[this.bufferPosition] = this.currentLine;
        this.columnNumbers[this.bufferPosition] = this.currentColumn;
    }
    public int currentColumn;
    public static final boolean DEBUG = false;
    public int getBeginColumn() {
        return this.columnNumbers[this.tokenStart];
    }
    public Reader inputReader;
    public int getEndLine() {
        return this.lineNumbers[this.bufferPosition];
    }
    public int getEndColumn() {
        return this.columnNumbers[this.bufferPosition];
    }
    public String getImage() {
        return this.bufferPosition >= this.tokenStart?new String(this.buffer, this.tokenStart, this.bufferPosition - this.tokenStart + 1):new String(this.buffer, this.tokenStart, this.bufferSize - this.tokenStart) + new String(this.buffer, 0, this.bufferPosition + 1);
    }
    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String decode(Object text) {
        return text.toString();
    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String lookup(Object text) {
        return text.toString();
    }

    public static String xorChars(Object value) {
        value = ((String) value);
        int xorResult = 3 << 3 ^ 3;
        int index = ((String) value).length();
        char[] chars = new char[index];
        index--;
        while (index >= 0) {
            chars[index] = (char) (((String) value).charAt(index) ^ (2 << 3 ^ 3));
            if (--index < 0)
                break;
            chars[index] = (char) (((String) value).charAt(index) ^ xorResult);
            index--;
        }
        return new String(chars);
    }
    public char[] getSuffix(int pID) {
        char[] result = new char[pID];
        if(this.bufferPosition + 1 >= pID) {
            System.arraycopy(this.buffer, this.bufferPosition - pID + 1, result, 0, pID);
        } else {
            System.arraycopy(this.buffer, this.bufferSize - (pID - this.bufferPosition - 1), result, 0, pID - this.bufferPosition - 1);
            System.arraycopy(this.buffer, 0, result, pID - this.bufferPosition - 1, this.bufferPosition + 1);
        }

        return result;
    }
    public int backupCount;
    public void adjustBeginLineColumns(int newLine, int newCol) {
        int pos = this.tokenStart;
        int len;
        if(this.bufferPosition >= this.tokenStart) {
            len = this.bufferPosition - this.tokenStart + this.backupCount + 1;
        } else {
            len = this.bufferSize - this.tokenStart + this.bufferPosition + 1 + this.backupCount;
        }

        int i = 0;
        int setStart = 0;
        int setEnd = 0;
        int tmpColumn = 0;
        int columnDiff = 0;

        while(i < len && this.lineNumbers[setStart = pos % this.bufferSize] == this.lineNumbers[setEnd = ++pos % this.bufferSize]) {
            this.lineNumbers[setStart] = newLine;
            tmpColumn = columnDiff + this.columnNumbers[setEnd] - this.columnNumbers[setStart];
            this.columnNumbers[setStart] = newCol + columnDiff;
            columnDiff = tmpColumn;
            ++i;
        }

        if(i < len) {
            this.lineNumbers[setStart] = newLine++;
            this.columnNumbers[setStart] = newCol + columnDiff;

            while(i++ < len) {
                if(this.lineNumbers[setStart = pos % this.bufferSize] != this.lineNumbers[++pos % this.bufferSize]) {
                    this.lineNumbers[setStart] = newLine++;
                } else {
                    this.lineNumbers[setStart] = newLine;
                }
            }
        }

        this.currentLine = this.lineNumbers[setStart];
        this.currentColumn = this.columnNumbers[setStart];
    }
    public char beginToken() throws IOException {
        this.tokenStart = -1;
        char c = this.readChar();
        this.tokenStart = this.bufferPosition;
        return c;
    }
    public int getCurrentLine() {
        return this.lineNumbers[this.bufferPosition];
    }
    public int getCurrentColumn() {
        return this.columnNumbers[this.bufferPosition];
    }
    public void releaseBuffers() {
        this.buffer = null;
        this.lineNumbers = this.columnNumbers = null;
    }
    public void reInit(Reader Characterstream, int startline, int startcolumn, int buffersize) {
        this.inputReader = Characterstream;
        this.currentLine = startline;
        this.currentColumn = startcolumn - 1;
        if(this.buffer == null || buffersize != this.buffer.length) {
            this.bufferSize = buffersize;
            this.bufferLimit = buffersize;
            this.buffer = new char[buffersize];
            this.lineNumbers = new int[buffersize];
            this.columnNumbers = new int[buffersize];
        }

        this.prevCharIsLF = this.prevCharIsCR = false;
        this.bufferEnd = this.backupCount = this.tokenStart = 0;
        this.bufferPosition = -1;
    }
    public Strings2(Reader Characterstream, int startline, int startcolumn, int buffersize) {
        this.bufferPosition = -1;
        this.inputReader = Characterstream;
        this.currentLine = startline;
        this.currentColumn = startcolumn - 1;
        this.bufferSize = buffersize;
        this.bufferLimit = this.bufferSize;
        this.buffer = new char[this.bufferSize];
        this.lineNumbers = new int[this.bufferSize];
        this.columnNumbers = new int[this.bufferSize];
    }
    public Strings2(InputStream inputStream) {
        this((Reader)(new InputStreamReader(inputStream)), 1, 1, 4096);
    }
    public Strings2(Reader Characterstream, int startline, int startcolumn) {
        this(Characterstream, startline, startcolumn, 4096);
    }
    public Strings2(InputStream inputStream, int startline, int startcolumn, int buffersize) {
        this((Reader)(new InputStreamReader(inputStream)), startline, startcolumn, 4096);
    }
    public void reInit(InputStream inputStream, int startline, int startcolumn, int buffersize) {
        this.reInit(new InputStreamReader(inputStream), startline, startcolumn, 4096);
    }
    public Strings2(InputStream inputStream, int startline, int startcolumn) {
        this(inputStream, startline, startcolumn, 4096);
    }
    public void backup(int amount) {
        this.backupCount += amount;
        this.bufferPosition -= amount;
        if(this.bufferPosition < 0) {
            this.bufferPosition += this.bufferSize;
        }

    }
    public Strings2(Reader Characterstream) {
        this(Characterstream, 1, 1, 4096);
    }
    public void reInit(InputStream inputStream, int startline, int startcolumn) {
        this.reInit(inputStream, startline, startcolumn, 4096);
    }
    public void reInit(InputStream inputStream) {
        this.reInit(inputStream, 1, 1, 4096);
    }
    public void reInit(Reader Characterstream) {
        this.reInit(Characterstream, 1, 1, 4096);
    }
    public void reInit(Reader Characterstream, int startline, int startcolumn) {
        this.reInit(Characterstream, startline, startcolumn, 4096);
    }
}
