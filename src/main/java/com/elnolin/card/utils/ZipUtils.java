/*
 * Compresses a file or directory tree into a sibling "<name>.zip" and extracts a zip into its own
 * directory. Zipping walks directories recursively and writes one entry per regular file.
 * Unzipping writes each file entry under the zip's parent directory and rejects entries whose
 * canonical path falls outside it. IOExceptions in both cases are rethrown as RuntimeException,
 * and a missing source leaves nothing done.
 */
package com.elnolin.card.utils;

import com.elnolin.card.module.base.utils.IoUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

	private ZipUtils() {}
	
	/**
	 * 将文件压缩成zip包
	 * @param path 文件的绝对路径
	 * @return 压缩文件的File对象
	 */
	public static File zipFile(String path) {
		File zip = null;
		File original  = new File(path);
		if (original.exists()) {
			String name = original.getName();
			// Output goes next to the source; an existing zip with that name is deleted and
			// rebuilt.
			zip = new File(original.getParent(),name + ".zip");
			// 如果该zip文件存在，则先删除
			if (zip.exists()) {
				zip.delete();
			}
			FileOutputStream fos = null;
			ZipOutputStream zos = null;
			try {
				fos = new FileOutputStream(zip);
				zos = new ZipOutputStream(new BufferedOutputStream(fos));
				// Entry names start with "/": file "a.txt" becomes "/a.txt", and "x" inside
				// directory "d" becomes "/d/x".
				addToZip("/",original,zos);
			} catch (IOException e) {
				throw new RuntimeException(e);
			} finally {
				// Closes the zip stream before the file stream it wraps.
				IoUtils.closeQuietly(zos, fos);
			}
		}
		return zip;
	}
	
	/**
	 * 步骤1: 往ZipOutputStream中添加文件实体条目
	 * 步骤2: 往ZipFile中写入文件数据(往步骤1中添加的条目中写)
	 * 往ZipFile（zipOutputStream）中添加条目（此条目，即为按zip文件格式要去，压缩包中包含的一个一个的文件）
	 */
	private static void addToZip(String prefix, File original, ZipOutputStream zipOutputStream)
			throws IOException {
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		String path = prefix + original.getName();
		// Directories add no entry of their own, so empty directories are not kept in the zip.
		if (original.isDirectory()) {
            File[] files = original.listFiles();
            for (File file : files) {
                addToZip(path + "/",file,zipOutputStream);
            }
        } else {
			byte[] buffer = new byte[10240]; // 缓冲区大小=10KB
			try {
				fis = new FileInputStream(original);
				// bis用于bis.read
				bis = new BufferedInputStream(fis,buffer.length);
				// 步骤1:往ZipOutputStream中添加文件实体条目
				// 实例化一个ZipEntry，并指定条目名
				zipOutputStream.putNextEntry(new ZipEntry(path));
				int size = 0;
				// 从bis中读取到buffer中（即读到缓冲区中）
				while ((size = bis.read(buffer,0,buffer.length)) != -1) {
                    // 步骤2:往ZipFile中写入文件数据(从缓冲区buffer中读取到ZipFile中)
					// 缓冲区buffer字节流写入到ZipOutputStream
					zipOutputStream.write(buffer,0,size);
				}
				// Each entry is closed before the next one is started.
				zipOutputStream.closeEntry();
			} finally {
				IoUtils.closeQuietly(bis, fis);
			}
		}
	}

	public static void unzipFile(File zipFile) {
		if (zipFile.exists()) {
			ZipInputStream zis = null;
			BufferedOutputStream bos = null;
			try {
				zis = new ZipInputStream(new FileInputStream(zipFile));
				// The canonical base path resolves links and ".." so the check below compares real
				// locations.
				String basePath = zipFile.getAbsoluteFile().getParentFile().getCanonicalPath();
				// A trailing separator stops a sibling such as "/data/dir2" from matching base
				// "/data/dir".
				String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
				ZipEntry ze = null;
				while ((ze = zis.getNextEntry()) != null) {
					// Directory entries are skipped; parent folders are created when a file needs
					// them.
					if (!ze.isDirectory()) {
						File file = new File(zipFile.getParent(), ze.getName());
						// An entry such as "../x" resolves above the base directory and aborts the
						// whole extraction.
						if (!file.getCanonicalPath().startsWith(basePrefix)) {
							throw new IOException("Zip entry is outside of the target directory: " + ze.getName());
						}
						if (!file.getParentFile().exists()) {
							file.getParentFile().mkdirs();
						}
						bos = new BufferedOutputStream(new FileOutputStream(file));
						byte[] buffer = new byte[10240];
						int size = 0;
						while((size = zis.read(buffer, 0, buffer.length)) != -1) {
							bos.write(buffer, 0, size);
						}
						bos.close();
					}
				}
				zis.closeEntry();
			} catch (IOException e) {
				throw new RuntimeException(e);
			} finally {
				IoUtils.closeQuietly(zis, bos);
			}
		}
	}

    public static void main(String[] args) {

    }
}
